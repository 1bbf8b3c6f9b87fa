/*
 * Fills the dependency fields of a MainActivity instance with values taken from Dagger providers.
 * The four providers are handed in once through create and kept in final fields. Each
 * injectMembers call pulls a fresh value from every provider and passes it to a matching static
 * setter. Each setter writes straight into a field of the activity, so those fields must be
 * visible from this package. The setters also work on their own when given a value that is already
 * built.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.main;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

import javax.inject.Named;

import ru.sollenix.vocalrange.phoenix.view.utils.DensityUtil;
import ru.sollenix.vocalrange.phoenix.view.utils.ResourcesUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ResourcesUtils> resourcesUtilsProvider;

  private final Provider<DensityUtil> densityUtilProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<Map<String, Integer>> localesProvider;

  private MainActivity_MembersInjector(
      Provider<ResourcesUtils> resourcesUtilsProvider,
      Provider<DensityUtil> densityUtilProvider,
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<Map<String, Integer>> localesProvider) {
    this.resourcesUtilsProvider = resourcesUtilsProvider;
    this.densityUtilProvider = densityUtilProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.localesProvider = localesProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get() runs on every injection, so whether repeated injections share an instance depends on
    // how each binding is scoped. The fields are filled in this fixed order, and none is set
    // before this method runs.
    injectResourcesUtils(instance, resourcesUtilsProvider.get());
    injectDensityUtil(instance, densityUtilProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectLocales(instance, localesProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<ResourcesUtils> resourcesUtilsProvider,
      Provider<DensityUtil> densityUtilProvider,
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<Map<String, Integer>> localesProvider) {
    return new MainActivity_MembersInjector(resourcesUtilsProvider, densityUtilProvider, sharedPrefsProvider, localesProvider);
  }

  public static void injectResourcesUtils(MainActivity instance, ResourcesUtils resourcesUtils) {
    instance.resourcesUtils = resourcesUtils;
  }

  public static void injectDensityUtil(MainActivity instance, DensityUtil densityUtil) {
    instance.densityUtil = densityUtil;
  }

  public static void injectSharedPrefs(MainActivity instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  /**
   * The qualifier shows which of possibly several Map<String, Integer> bindings supplies this
   * field.
   */
  @Named("LOCALE_LANGUAGE_MAP")
  public static void injectLocales(MainActivity instance, Map<String, Integer> locales) {
    instance.locales = locales;
  }
}
