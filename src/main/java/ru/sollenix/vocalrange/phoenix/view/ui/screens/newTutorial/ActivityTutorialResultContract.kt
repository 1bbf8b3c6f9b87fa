/*
 * Turns a tutorial launch into a typed result. The Boolean input goes into the "IS_NEED_RESULT"
 * extra for VocalRangeTutorialActivity, and the result is read back from stored user data.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.sollenix.drabetia.domain.userdata.VbVocalRange
import ru.sollenix.drabetia.utils.SharedPreferenceManager

class ActivityTutorialResultContract : ActivityResultContract<Boolean, VbVocalRange>() {
    override fun createIntent(context: Context, input: Boolean): Intent {
        val intent = Intent(context, VocalRangeTutorialActivity::class.java)
        intent.putExtra("IS_NEED_RESULT", input)
        return intent
    }

    /**
     * Ignores resultCode and the returned intent. A cancelled tutorial still yields whatever vocal
     * range is stored at that moment.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): VbVocalRange {
        return SharedPreferenceManager.getInstance().vbUserDataValue.getVocalRange()
    }
}
