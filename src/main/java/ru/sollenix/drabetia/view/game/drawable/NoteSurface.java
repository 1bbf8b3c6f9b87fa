/*
 * Draws a long timeline as a row of fixed-width tiles, each spanning visibleMs milliseconds of the
 * track, and scrolls them by currentMs. ensureTilesUpToDate rebuilds the tile list whenever the
 * visible window length changes. onDraw picks the tile holding currentMs plus the next one, and
 * each BitmapWithTimeInterval renders its bitmap through GameDynamicContent on first use. keptIdxA
 * and keptIdxB remember the last drawn pair, so bitmaps of tiles that scroll away are dropped and
 * rendered again if they return.
 */
package ru.sollenix.drabetia.view.game.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.domain.userdata.NumberInterval;
import ru.sollenix.drabetia.sound.VisibleScreen;

class NoteSurface extends VbDynamicDrawable {

    // distance (in tiles) after which previously kept tiles are considered far away
    private static final int KEPT_RADIUS = 4;

    private final VisibleScreen visibleScreen;
    private final GameDynamicContent gameDynamicContent;
    private final long durationMs;

    /**
     * One entry per tile in time order; null until the first draw with a positive visibleMs, and
     * each tile's bitmap stays null until that tile is drawn.
     */
    private List<BitmapWithTimeInterval> bitmaps;

    /**
     * Tile indices drawn in the previous frame, or -1 when none are held.
     */
    private int keptIdxA = -1;
    private int keptIdxB = -1;
    /**
     * visibleMs that the held bitmaps were rendered for; a mismatch clears them all.
     */
    private long lastVmForKept = -1L;

    private long cachedVisibleMs = -1L;
    private int tileCount = 0;

    public NoteSurface(final GameDynamicContent gameDynamicContent, final VisibleScreen visibleScreen, final Long durationMs) {
        this.visibleScreen = visibleScreen;
        this.gameDynamicContent = gameDynamicContent;
        this.durationMs = (durationMs == null) ? 0L : durationMs;
    }

    @Override
    public Integer priority() {
        return 1;
    }

    @Override
    public void onStaticDraw(final Canvas canvas) {
        // static surface not used
    }

    @Override
    public void onDraw(final Canvas canvas) {
        ensureTilesUpToDate();
        // Returns early when no tiles exist, which is the case while visibleMs has not been
        // positive since construction or recreate.
        if (bitmaps == null || bitmaps.isEmpty()) return;

        final int canvasWidth = canvas.getWidth();
        final int canvasHeight = canvas.getHeight();
        final long vm = cachedVisibleMs;
        final float pxPerMs = visibleScreen.pixelsInMs(canvasWidth);

        // if visibleMs changed -> clear old kept tiles
        if (lastVmForKept != vm) {
            if (bitmaps != null) {
                for (int i = 0; i < bitmaps.size(); ++i) {
                    final BitmapWithTimeInterval b = bitmaps.get(i);
                    if (b != null) b.bitmap = null;
                }
            }
            keptIdxA = keptIdxB = -1;
            lastVmForKept = vm;
        }

        // start X (may be off-screen negative)
        final float curStartXFloat = -((currentMs % vm + vm) % vm) * pxPerMs;

        // With vm 1000 and currentMs 2500 the offset into the tile is 500 ms, so tile 2 (2000 to
        // 2999 ms) starts at -500 * pxPerMs and tile 3 follows exactly one tile width later; the
        // double modulo keeps the offset non-negative for negative currentMs.
        final int idxA = indexForMs(currentMs, vm);
        // When idxA is clamped to the last tile, idxB equals tileCount and bitmapAt returns null,
        // so only one tile is drawn.
        final int idxB = idxA + 1;

        // determine bitmaps to draw and draw them guarded
        final Bitmap bmpA = bitmapAt(canvasWidth, canvasHeight, idxA);
        if (bmpA != null) {
            final int drawX = (int) curStartXFloat;
            // draw only if tile intersects visible area
            if (drawX < canvasWidth && drawX + bmpA.getWidth() > 0) {
                canvas.drawBitmap(bmpA, drawX, 0f, null);
            }
        }

        final Bitmap bmpB = bitmapAt(canvasWidth, canvasHeight, idxB);
        if (bmpB != null) {
            final int drawX = (int) (curStartXFloat + pxPerMs * vm);
            if (drawX < canvasWidth && drawX + bmpB.getWidth() > 0) {
                canvas.drawBitmap(bmpB, drawX, 0f, null);
            }
        }

        // update kept indices: release previously kept tiles that are no longer idxA or idxB
        if (keptIdxA != -1 && keptIdxA != idxA && keptIdxA != idxB) releaseIndex(keptIdxA);
        if (keptIdxB != -1 && keptIdxB != idxA && keptIdxB != idxB) releaseIndex(keptIdxB);

        // on a jump far away from both previously kept tiles, release everything except idxA and idxB
        if (keptIdxA != -1 && Math.abs(idxA - keptIdxA) > KEPT_RADIUS) {
            // Runs only when idxA lies more than KEPT_RADIUS tiles from both previous indices,
            // e.g. a seek from tile 2 to tile 10.
            if (keptIdxB != -1 && Math.abs(idxA - keptIdxB) > KEPT_RADIUS) {
                if (bitmaps != null) {
                    for (int i = 0; i < bitmaps.size(); ++i) {
                        if (i != idxA && i != idxB) {
                            final BitmapWithTimeInterval b = bitmaps.get(i);
                            if (b != null) b.bitmap = null;
                        }
                    }
                }
            }
        }

        // Stored after the release checks so the next frame compares against this frame's pair.
        keptIdxA = idxA;
        keptIdxB = idxB;
    }

    /**
     * Ensure tiles list is initialized/rebuilt according to the current visibleMs.
     * If visibleMs <= 0 nothing is rebuilt.
     */
    private void ensureTilesUpToDate() {
        final long vm = visibleScreen.getVisibleMs();
        if (vm <= 0) return; // avoid division by zero

        // Rebuilding replaces every tile, discarding all rendered bitmaps, whenever the visible
        // window length differs from the cached one.
        if (bitmaps == null || vm != cachedVisibleMs) {
            cachedVisibleMs = vm;
            // durationMs 3500 and vm 1000 give 4 tiles of 0-999, 1000-1999, 2000-2999 and
            // 3000-3999 ms; durationMs 0 gives 1 tile.
            tileCount = (int) (durationMs / vm) + 1;
            final List<BitmapWithTimeInterval> newBitmaps = new ArrayList<>(tileCount);
            long s = 0L;
            for (int i = 0; i < tileCount; i++) {
                final long eEx = s + vm;                // exclusive end
                final Long start = s;
                // Intervals are inclusive, so each end is one less than the next start.
                final Long end = eEx - 1L;
                final NumberInterval<Long> ni = new NumberInterval<>(start, end);
                newBitmaps.add(new BitmapWithTimeInterval(ni, null));
                s = eEx;
            }
            bitmaps = newBitmaps;
        }
    }

    private int indexForMs(final long ms, final long vm) {
        if (vm <= 0) return 0;
        // Negative times map to tile 0 and times past the last tile map to the last index.
        long idx = ms / vm;
        if (idx < 0) idx = 0;
        if (idx >= tileCount) idx = tileCount - 1;
        return (int) idx;
    }

    private Bitmap bitmapAt(final int w, final int h, final int idx) {
        if (idx < 0 || bitmaps == null || idx >= bitmaps.size()) return null;
        return bitmaps.get(idx).bitmap(w, h);
    }

    /**
     * Forces the next onDraw to rebuild and render all tiles again, because a cachedVisibleMs of
     * -1 never equals a positive visibleMs.
     */
    public void recreate() {
        keptIdxA = keptIdxB = -1;
        cachedVisibleMs = -1L;
        lastVmForKept = -1L;
        if (bitmaps != null) bitmaps.clear();
    }

    /**
     * Dropping the reference lets the tile render again if it comes back into view; out-of-range
     * indices are ignored.
     */
    private void releaseIndex(int idx) {
        if (idx < 0 || bitmaps == null || idx >= bitmaps.size()) return;
        final BitmapWithTimeInterval b = bitmaps.get(idx);
        if (b != null) b.bitmap = null;
    }

    /**
     * Pairs a tile's time interval with its rendered bitmap, which is null until requested or
     * after release.
     */
    public class BitmapWithTimeInterval {
        NumberInterval<Long> interval;
        Bitmap bitmap;

        public BitmapWithTimeInterval(NumberInterval<Long> interval, Bitmap bitmap) {
            this.interval = interval;
            this.bitmap = bitmap;
        }

        /**
         * Renders from the interval start the first time; afterwards the cached bitmap is returned
         * unchanged, even if width or height differ from those it was rendered with.
         */
        public Bitmap bitmap(final int width, final int height) {
            if (bitmap == null) {
                bitmap = gameDynamicContent.createStaticBitmapForPositionMs(
                        interval.start(), width, height
                );
            }

            return bitmap;
        }
    }
}
