/*
 * Holds the vocal range shown on the result screen in LiveData and turns user actions into
 * callbacks the screen sets. restart and learnSing go through ResultModel, and manual passes on a
 * range built from the stored one. Each action calls its callback without a check, so the matching
 * setter must run first.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;

public class ResultViewModel extends AndroidViewModel {
    private ResultModel resultModel;
    private MutableLiveData<VbVocalRange> vocalRange = new MutableLiveData<>();
    private RestartCallback restartCallback;
    private ManualCallback manualCallback;
    private LearnSingCallback learnSingCallback;

    public ResultViewModel(Application application) {
        super(application);
        resultModel = new ResultModel(application);
    }

    public void restart() {
        resultModel.restart(restartCallback);
    }

    public void manual() {
        // The callback gets a new VbVocalRange built from the LiveData value, not the stored
        // instance.
        manualCallback.callback(new VbVocalRange(vocalRange.getValue()));
    }

    public void learnSing() {
        // The market: scheme is tried first; the catch fires only if the callback starts the
        // Intent and nothing handles it, and then the https listing is sent instead.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(resultModel.marketUrl()));
            learnSingCallback.callback(intent);
        } catch(ActivityNotFoundException e) { // if there is no Google Play on device
            Log.d(getClass().getSimpleName(), "Play market is not installed");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(resultModel.browseUrl()));
            learnSingCallback.callback(intent);
        }
    }

    public String voiceType() {
        // With no range set, null is returned and the model is not called.
        if (vocalRange.getValue() != null) return resultModel.getVoiceType(vocalRange.getValue());
        else return null;
    }

    void setRestartCallback(RestartCallback restartCallback) {this.restartCallback = restartCallback;}

    public void setManualCallback(ManualCallback manualCallback) {this.manualCallback = manualCallback;}

    public void setLearnSingCallback(LearnSingCallback learnSingCallback) {this.learnSingCallback = learnSingCallback;}

    public VbVocalRange getVocalRange() {
        return vocalRange.getValue();
    }

    public void setVocalRange(VbVocalRange range) {vocalRange.setValue(range);}

    public void setResultModel(ResultModel resultModel) {
        this.resultModel = resultModel;
    }
}
