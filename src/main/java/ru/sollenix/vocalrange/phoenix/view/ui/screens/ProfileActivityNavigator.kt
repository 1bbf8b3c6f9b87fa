/*
 * Navigation and image-picking calls that profile fragments make on their host screen.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens

import ru.sollenix.drabetia.view.voting.interfaces.IPickerImage

interface ProfileActivityNavigator {

    fun openEditProfileFragment()

    fun goToBack()

    fun pickImage(pickerImage: IPickerImage)
}
