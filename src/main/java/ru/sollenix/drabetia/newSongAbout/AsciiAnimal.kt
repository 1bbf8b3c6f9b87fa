/*
 * Holds six ASCII-art animals and picks one uniformly at random, returning either the constant or
 * its art string.
 */
package ru.sollenix.drabetia.newSongAbout

import kotlin.random.Random

enum class AsciiAnimal(val asciiArt: String) {
    FISH("<(((\u00ba>"),
    CAT("=^.^="),
    BEAR("ʕ•ᴥ•ʔ"),
    SNAIL("（・⊝・）"),
    BIRD("<(' )"),
    FROG("(°v°)");

    companion object {
        fun getRandomAnimal(): AsciiAnimal {
            val animals = values()
            // nextInt(size) returns 0 to size - 1, so the index is always in range.
            val randomIndex = Random.nextInt(animals.size)
            return animals[randomIndex]
        }

        fun getRandomAsciiArt(): String {
            return getRandomAnimal().asciiArt
        }
    }
}
