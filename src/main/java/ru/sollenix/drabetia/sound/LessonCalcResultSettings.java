/*
 * Derives three scoring tolerances for a lesson from one difficulty proportion and exposes the
 * latest note accuracy as LiveData. Each tolerance comes from a quadratic through three fixed
 * points at proportions 0, 0.5 and 1. changeCalcDifficulty can recompute all three at any time,
 * while the second constructor and defaultInstance set them directly.
 */
package ru.sollenix.drabetia.sound;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.apache.commons.math3.analysis.polynomials.PolynomialFunctionLagrangeForm;

import ru.sollenix.drabetia.domain.userdata.VbNoteAccuracy;

public class LessonCalcResultSettings {

  /**
   * Quadratic 100x² − 250x + 200 through (0,200), (0.5,100) and (1,50); e.g. 0.25 gives 143.75,
   * which calcStartSingSimplicityMs truncates to 143 ms. Inputs outside 0..1 are extrapolated, not
   * clamped.
   */
  private static final PolynomialFunctionLagrangeForm startSingSimpFunc = new PolynomialFunctionLagrangeForm(new double[]{0,            0.5,            1},
                                                                                                             new double[]{200,          100,              50});

  /**
   * Quadratic −0.2x² − 0.5x + 0.8 through (0,0.8), (0.5,0.5) and (1,0.1); e.g. 0.25 gives 0.6625.
   */
  private static final PolynomialFunctionLagrangeForm singNoteFreqSimpFunc = new PolynomialFunctionLagrangeForm(new double[]{0,            0.5,            1},
                                                                                                                new double[]{.8,           .5,             .1});


  /**
   * Quadratic 0.6x² + 0.1x + 0.1 through (0,0.1), (0.5,0.3) and (1,0.8); e.g. 0.25 gives 0.1625.
   */
  private static final PolynomialFunctionLagrangeForm singDurationDifficFunc = new PolynomialFunctionLagrangeForm(new double[]{0,            0.5,            1},
                                                                                                                  new double[]{.1,           .3,             .8});


  private Long startSingSimplicityMs;
  private Float singNoteFreqSimplicityPercent;
  private Float singDurationDifficultyPercent;

  private MutableLiveData<VbNoteAccuracy> liveAccuracy = new MutableLiveData<>();

  public LessonCalcResultSettings(float calcDifficultyProportion) {
    changeCalcDifficulty(calcDifficultyProportion);
  }

  public LessonCalcResultSettings(Long startSingSimplicityMs, Float singNoteFreqSimplicityPercent, Float singDurationDifficultyPercent) {
    this.startSingSimplicityMs = startSingSimplicityMs;
    this.singNoteFreqSimplicityPercent = singNoteFreqSimplicityPercent;
    this.singDurationDifficultyPercent = singDurationDifficultyPercent;
  }

  public void changeCalcDifficulty(float calcDifficultyProportion) {
    startSingSimplicityMs = calcStartSingSimplicityMs(calcDifficultyProportion);
    singNoteFreqSimplicityPercent = calcSingNoteFreqSimplicityPercent(calcDifficultyProportion);
    singDurationDifficultyPercent = calcSingDurationDifficultyPercent(calcDifficultyProportion);
  }

  private Float calcSingDurationDifficultyPercent(float calcDifficultyProportion) {
    return (float) singDurationDifficFunc.value(calcDifficultyProportion);
  }

  private Float calcSingNoteFreqSimplicityPercent(float calcDifficultyProportion) {
    return (float) singNoteFreqSimpFunc.value(calcDifficultyProportion);
  }

  private Long calcStartSingSimplicityMs(float calcDifficultyProportion) {
    return (long) startSingSimpFunc.value(calcDifficultyProportion);
  }

  public static LessonCalcResultSettings defaultInstance() {
    return new LessonCalcResultSettings(
        200L,
        0f,
        0.35f
    );
  }

  public Long startSingSimplicityMs() {
    return startSingSimplicityMs;
  }

  public Float singNoteFreqSimplicity() {
    return singNoteFreqSimplicityPercent;
  }

  /**
   * Returns the value held in singDurationDifficultyPercent.
   */
  public Float singDurationSimplicity() {
    return singDurationDifficultyPercent;
  }

  public LiveData<VbNoteAccuracy> getLiveAccuracy() {
    return liveAccuracy;
  }

  /**
   * postValue can be called from any thread; if several values are posted before the main thread
   * runs, observers receive only the last one.
   */
  public void setAccuracy(VbNoteAccuracy vbNoteAccuracy) {
    liveAccuracy.postValue(vbNoteAccuracy);
  }

}
