/*
 * Defines the child graph for the start flow, with its range, start, tutorial and video tutorial
 * screens and their presenters, created through ApplicationComponent.startComponentBuilder().
 * Objects injected here see all parent singletons plus StartModule's bindings, which live as long
 * as the StartComponent object that holds them.
 */
package ru.sollenix.vocalrange.phoenix.view.di.component;

import dagger.Subcomponent;

import ru.sollenix.vocalrange.phoenix.view.di.module.StartModule;
import ru.sollenix.vocalrange.phoenix.view.di.scope.StartScope;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.StartViewPagerAdapter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.range.RangeActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.range.RangePresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start.StartActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start.StartPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.starttutorial.StartTutorialFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.starttutorial.StartTutorialPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialPresenter;

@StartScope
@Subcomponent(modules = StartModule.class)
public interface StartComponent {
    /**
     * Injection is matched on the exact declared type, so each class has its own method.
     */
    void inject(StartViewPagerAdapter startViewPagerAdapter);
    void inject(RangeActivity rangeActivity);
    void inject(RangePresenter rangePresenter);
    void inject(StartActivity startActivity);
    void inject(StartPresenter startPresenter);
    void inject(StartTutorialFragment startTutorialFragment);
    void inject(StartTutorialPresenter startTutorialPresenter);
    void inject(VideoTutorialFragment videoTutorialFragment);
    void inject(VideoTutorialPresenter videoTutorialPresenter);

    /**
     * Call startModule(...) to pass a module object, then build(); StartModule has a default
     * constructor, so Dagger can create one if the setter is skipped.
     */
    @Subcomponent.Builder
    interface Builder {
        Builder startModule(StartModule startModule);

        StartComponent build();
    }
}
