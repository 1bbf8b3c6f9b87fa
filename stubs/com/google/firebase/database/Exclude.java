// Stand-in for the Firebase Realtime Database's @Exclude annotation (firebase-database is not
// served by any registry here): marks a field or getter that is left out of (de)serialization.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Exclude {
}
