/*
 * Recomputes whether any headphones are in use whenever a Bluetooth link connects or drops or a
 * wired headset is plugged or unplugged, and stores the result on the application through
 * setUseHeadPhones. Headphones count as in use if either the Bluetooth headset profile is
 * connected or the AudioManager reports a wired headset. The Bluetooth check blocks the receiving
 * thread for 1500 ms before reading the state.
 */
package ru.sollenix.drabetia.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

import ru.sollenix.drabetia.LibApp
import ru.sollenix.drabetia.view.AnalyticEvents

class HeadphonesPlugReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A null action matches none of the three, so the intent is ignored.
        if (intent.action.equals(BluetoothDevice.ACTION_ACL_CONNECTED) ||
            intent.action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED) ||
            intent.action.equals(Intent.ACTION_HEADSET_PLUG)){
            checkHeadphones(context)
        }
    }

    private fun checkBluetoothHeadphones(): Boolean {
        var result = false
        // Without a Bluetooth adapter the result stays false and no wait happens.
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (mBluetoothAdapter != null) {
            Thread.sleep(1500)
            // Only the HEADSET profile is checked.
            if (mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED) {
                result = true
            }
        }
        return result
    }

    private fun checkHeadphones(context: Context) {
        var isSetHeadphones = false
        val isBluetooth = checkBluetoothHeadphones()
        val isPhone = isUseHeadphones(context)
        if (isBluetooth || isPhone){
            isSetHeadphones = true
        }
        // If the application context is not a LibApp, the cast fails and is reported to analytics,
        // and the state is left unchanged.
        try {
            (LibApp.context() as LibApp).setUseHeadPhones(isSetHeadphones)
        } catch (exception: Exception) {
            AnalyticEvents.getInstance().exception(exception)
        }
    }

    fun isUseHeadphones(context: Context): Boolean {
        val am: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return am.isWiredHeadsetOn
    }

}
