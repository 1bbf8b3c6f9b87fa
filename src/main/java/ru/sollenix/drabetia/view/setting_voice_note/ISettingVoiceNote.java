/*
 * Callbacks a voice setting step uses to move between steps, change gender or open the vocal range
 * app; isShowBackBtn lets a step decide whether to show its Back button.
 */
package ru.sollenix.drabetia.view.setting_voice_note;

/**
 * Host of the voice setting steps (gender, spoken note, range): the steps' buttons call it.
 */
public interface ISettingVoiceNote {
    void onBack();

    void onNext();

    void onSkip();

    /**
     * @param gender "male" or "female"
     */
    void changeGender(String gender);

    void openVocalRangeInMarket();

    boolean isShowBackBtn();
}
