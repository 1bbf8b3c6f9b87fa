/*
 * Draws one game frame by drawing the static content plus the dynamic drawables through a reused
 * priority queue, timing each step in Fps. invalidate moves the dynamic content to a time
 * position, points the static viewport at the voice entry closest to it, and asks the listener to
 * redraw. The listener must be set before invalidate is called; setOnChangeListener sets it and
 * immediately renders position 0.
 */
package ru.sollenix.drabetia.view.game;

import android.graphics.Canvas;

import androidx.lifecycle.LiveData;

import com.annimon.stream.Stream;

import java.util.PriorityQueue;
import java.util.Queue;

import ru.sollenix.drabetia.sound.VbVoice;
import ru.sollenix.drabetia.sound.VisibleScreen;
import ru.sollenix.drabetia.sound.VoiceProgress;
import ru.sollenix.drabetia.view.game.drawable.GameDynamicContent;
import ru.sollenix.drabetia.view.game.drawable.GameStaticContent;
import ru.sollenix.drabetia.view.game.drawable.VbDrawable;

public class GameAdapter {


    /**
     * PriorityQueue polls in natural order, so draw order follows VbDrawable's ordering, not
     * insertion order. The queue is cleared and refilled each frame instead of being allocated.
     */
    private final Queue<VbDrawable> reusableQueue = new PriorityQueue<>();
    private final GameDynamicContent gameDynamicContent;
    private final GameStaticContent gameStaticContent;
    private final VoiceProgress voiceProgress;
    private final VisibleScreen visibleScreen;
    private final Fps fps;

    private OnDataChangeListener onChangeListener;

    public GameAdapter(GameDynamicContent gameDynamicContent,
                       GameStaticContent gameStaticContent, Fps fps,
                       VoiceProgress voiceProgress,
                       VisibleScreen visibleScreen) {
        this.gameDynamicContent = gameDynamicContent;
        this.gameStaticContent = gameStaticContent;
        this.fps = fps;
        this.voiceProgress = voiceProgress;
        this.visibleScreen = visibleScreen;
    }

    public void onDraw(Canvas canvas) {


        long start = System.currentTimeMillis();
        Queue<VbDrawable> drawables = drawables();

        fps.addToInitDrawables(System.currentTimeMillis() - start);

        // Polling drains the queue, leaving it empty until the next drawables call.
        while (!drawables.isEmpty()) {
            start = System.currentTimeMillis();
            VbDrawable item = drawables.poll();
            item.onDraw(canvas);
            fps.addToDrawSingle(System.currentTimeMillis() - start,  item);


        }


    }

    private Queue<VbDrawable> drawables() {
        reusableQueue.clear();
        reusableQueue.add(gameStaticContent);
        reusableQueue.addAll(gameDynamicContent.drawables());
        return reusableQueue;
    }

    public void setOnChangeListener(OnDataChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
        invalidate(0L);
    }

    public void invalidate(Long currentMs) {
        gameDynamicContent.setData(currentMs);
        VbVoice voiceProgressClosest = voiceClosestToCurrentMs(currentMs);
        gameStaticContent.changeViewPort(voiceProgressClosest);
        onChangeListener.onChange();
        // Each invalidation is counted as a frame, so the reported rate is invalidations per
        // second.
        fps.newFrame();
    }

    private VbVoice voiceClosestToCurrentMs(Long currentMs) {
        // Takes the voice entries in the visible window around currentMs and keeps the one nearest
        // in time. For currentMs 1000 and entries at 900 and 1150 the distances are 100 and 150,
        // so 900 wins. A null or empty result gives null.
        return Stream.ofNullable(voiceProgress.voiceIntervalInclusive(visibleScreen.leftMs(currentMs), currentMs, visibleScreen.rightMs(currentMs)))
                .min((o1, o2) -> Long.valueOf(Math.abs(currentMs - o1.ms())).compareTo(Math.abs(currentMs - o2.ms())))
                .orElse(null);
    }

    public Long getVisibleMs() {
        return visibleScreen.getVisibleMs();
    }

    public LiveData<Integer> getLiveSongAssistant() {
        return gameDynamicContent.getLiveSongAssistant();
    }

    public void setKaraokeMode(boolean on, boolean showSecondLine) {
        gameDynamicContent.setKaraokeModeAndShowLine(on, showSecondLine);
        gameStaticContent.setKaraokeMode(on);
    }

    public void setInitialData(boolean karaokeMode) {
        gameDynamicContent.setPracticeWithKaraokeMode(karaokeMode);
    }
}
