/*
 * Declares a runtime-retained injection scope annotation for marking scoped bindings.
 */
package ru.sollenix.vocalrange.phoenix.view.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface YourVoiceScope {
}
