/*
 * Relays filter, search, analyze-mode, app-bar, button-height and song-filter events to every
 * subscribed listener, calling them synchronously on the caller's thread in subscription order.
 * Each public method forwards its argument unchanged to the matching MainInteractorListener
 * callback. The listener list is the only state and has no locking, so subscribe, unsubscribe and
 * the notifications need to stay on one thread. A listener registered twice receives each event
 * twice.
 */
package ru.sollenix.vocalrange.phoenix.view.interactor.main;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.utils.AnalyzeMode;
import ru.sollenix.vocalrange.phoenix.view.utils.RangeFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.SongFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.VocalType;

public class MainInteractor {

    private final List<MainInteractorListener> listeners = new ArrayList<>();

    public void subscribe(MainInteractorListener interactorListener) {
        listeners.add(interactorListener);
    }

    /**
     * Removes only the first entry equal to the argument; removing a listener that was never
     * subscribed does nothing.
     */
    public void unsubscribe(MainInteractorListener interactorListener) {
        listeners.remove(interactorListener);
    }

    public void onTypeOfVoiceFiltersChanged(List<VocalType> tags) {
        // The same list instance goes to each listener in turn, so a listener that changes it
        // alters what later listeners see.
        Stream.ofNullable(listeners)
                .forEach(listener -> listener.onTypeOfVoiceFiltersChanged(tags));
    }

    public void onGendersFiltersChanged(List<Artist.Gender> gendersList) {
        Stream.ofNullable(listeners)
                .forEach(listener -> listener.onGenderFiltersChanged(gendersList));
    }

    public void onLanguagesFiltersChanged(List<String> languageKeyList) {
        Stream.ofNullable(listeners)
                .forEach(listener -> listener.onLanguagesFiltersChanged(languageKeyList));
    }

    public void onRangeTypeFilterChanged(RangeFilterType rangeType) {
        Stream.ofNullable(listeners)
                .forEach(listener -> listener.onRangeTypeFilterChanged(rangeType));
    }

    public void onSearchInputChanged(String str) {
        Stream.ofNullable(listeners)
                .forEach(listener -> listener.onSearchInputChanged(str));
    }

    public void notifyAnalyzeModeChanged(AnalyzeMode analyzeMode) {
        Stream.ofNullable(listeners)
                .forEach(listener -> listener.notifyAnalyzeModeChanged(analyzeMode));
    }

    /**
     * Forwarded as notifyAppBarOffsetChanged, with maxOffset landing in the listener's
     * appBarLayoutTotalRange parameter, just as onGendersFiltersChanged maps to the singular
     * onGenderFiltersChanged.
     */
    public void notifyAppBarStateChanged(int offset, int maxOffset) {
        Stream.ofNullable(listeners)
                .forEach(listener -> listener.notifyAppBarOffsetChanged(offset, maxOffset));
    }

    public void notifyButtonHeightCalculated(int height) {
        Stream.ofNullable(listeners)
                .forEach(listener -> listener.notifyButtonHeightCalculated(height));
    }

    public void notifySongFilterClicked(SongFilterType typeClicked) {
        Stream.ofNullable(listeners)
                .forEach(listener -> listener.notifySongFilterClicked(typeClicked));
    }

    /**
     * Has nine abstract callbacks and no defaults, so each implementer must handle every event
     * kind, even ones it ignores.
     */
    public interface MainInteractorListener {

        void onTypeOfVoiceFiltersChanged(List<VocalType> tags);

        void onGenderFiltersChanged(List<Artist.Gender> genders);

        void onLanguagesFiltersChanged(List<String> languageKeyList);

        void onRangeTypeFilterChanged(RangeFilterType rangeMatch);

        void onSearchInputChanged(String s);

        void notifyAnalyzeModeChanged(AnalyzeMode analyzeMode);

        void notifyAppBarOffsetChanged(int offset, int appBarLayoutTotalRange);

        void notifyButtonHeightCalculated(int height);

        void notifySongFilterClicked(SongFilterType filterType);
    }
}
