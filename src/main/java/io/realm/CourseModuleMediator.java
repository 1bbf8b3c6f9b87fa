/*
 * Routes Realm persistence work for nineteen model classes to each class's own proxy type. Every
 * public method compares the incoming Class, name string or object class against a fixed list and
 * forwards to the matching proxy's static method; anything unmatched gets the base class's
 * missing-proxy exception. The registered classes live in MODEL_CLASSES, built once in a static
 * block. All the equals-chains list the same nineteen classes, so they must stay in step with that
 * set. Besides that set, the only shared state used is the BaseRealm object context that
 * newInstance fills and clears.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ru.sollenix.drabetia.domain.firebase.Blogger;
import ru.sollenix.drabetia.domain.firebase.BloggerLessonScore;
import ru.sollenix.drabetia.domain.firebase.CourseFromZero;
import ru.sollenix.drabetia.domain.firebase.EducationDictionary;
import ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm;
import ru.sollenix.drabetia.domain.firebase.ExerciseFromZero;
import ru.sollenix.drabetia.domain.firebase.FbCourse;
import ru.sollenix.drabetia.domain.firebase.FbLesson;
import ru.sollenix.drabetia.domain.firebase.LessonFromZero;
import ru.sollenix.drabetia.domain.firebase.SectionFromZero;
import ru.sollenix.drabetia.domain.firebase.VoiceHitsModel;
import ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm;

@io.realm.annotations.RealmModule
class CourseModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Immutable set of the nineteen model classes this mediator serves. It is assigned once in the
     * static initializer below and returned as-is by getModelClasses, so every caller shares the
     * same instance.
     */
    private static final java.util.Set<Class<? extends io.realm.RealmModel>> MODEL_CLASSES;
    static {
        // Initial capacity 19 matches the class count. HashSet rounds the capacity up to a power
        // of two, here 32. With the default 0.75 load factor it resizes only past 24 entries, so
        // all 19 adds fit without rehashing. The number is only a sizing hint; a twentieth class
        // still works even if it is left unchanged.
        java.util.Set<Class<? extends io.realm.RealmModel>> modelClasses = new java.util.HashSet<Class<? extends io.realm.RealmModel>>(19);
        // The order of these adds has no effect on lookups, since HashSet keeps no order; the
        // equals-chains below use their own fixed order.
        modelClasses.add(ru.sollenix.drabetia.utils.StringMapper.class);
        modelClasses.add(ru.sollenix.drabetia.utils.FbTextMapper.class);
        modelClasses.add(ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class);
        modelClasses.add(ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class);
        modelClasses.add(ru.sollenix.drabetia.domain.firebase.SectionFromZero.class);
        modelClasses.add(ru.sollenix.drabetia.domain.firebase.LessonFromZero.class);
        modelClasses.add(ru.sollenix.drabetia.domain.firebase.FbText.class);
        modelClasses.add(ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class);
        modelClasses.add(ru.sollenix.drabetia.domain.firebase.FbLesson.class);
        modelClasses.add(ru.sollenix.drabetia.domain.firebase.FbExercise.class);
        modelClasses.add(ru.sollenix.drabetia.domain.firebase.FbCourse.class);
        modelClasses.add(ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class);
        modelClasses.add(ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class);
        modelClasses.add(ru.sollenix.drabetia.domain.firebase.EducationDictionary.class);
        modelClasses.add(ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class);
        modelClasses.add(ru.sollenix.drabetia.domain.firebase.DictionaryText.class);
        modelClasses.add(ru.sollenix.drabetia.domain.firebase.CourseFromZero.class);
        modelClasses.add(ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class);
        modelClasses.add(ru.sollenix.drabetia.domain.firebase.Blogger.class);
        // Collections.unmodifiableSet makes add or remove through MODEL_CLASSES throw
        // UnsupportedOperationException. The backing modelClasses set is reachable only inside
        // this block, so the contents cannot change after class initialization.
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the schema description each model class expects by asking each class's proxy for its
     * own OsObjectSchemaInfo. A fresh map is created on every call, so a caller may alter the
     * returned map without affecting later calls or MODEL_CLASSES. Its 19 keys are the same
     * classes as MODEL_CLASSES; a class added to one but not the other would leave the two views
     * of the module disagreeing.
     */
    @Override
    public java.util.Map<Class<? extends io.realm.RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as the model set: 19 entries stay under the resize threshold of 24 for a
        // 32-slot table.
        java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new java.util.HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(19);
        // Each entry pairs a model class with the proxy of that same class; pairing a class with
        // another class's proxy would record the wrong schema for it.
        infoMap.put(ru.sollenix.drabetia.utils.StringMapper.class, ru_sollenix_drabetia_utils_StringMapperRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.sollenix.drabetia.utils.FbTextMapper.class, ru_sollenix_drabetia_utils_FbTextMapperRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class, ru_sollenix_drabetia_domain_firebase_VoiceHitsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class, ru_sollenix_drabetia_domain_firebase_VoiceHitsModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.sollenix.drabetia.domain.firebase.SectionFromZero.class, ru_sollenix_drabetia_domain_firebase_SectionFromZeroRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.sollenix.drabetia.domain.firebase.LessonFromZero.class, ru_sollenix_drabetia_domain_firebase_LessonFromZeroRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.sollenix.drabetia.domain.firebase.FbText.class, ru_sollenix_drabetia_domain_firebase_FbTextRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class, ru_sollenix_drabetia_domain_firebase_FbLessonSimplicitySettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.sollenix.drabetia.domain.firebase.FbLesson.class, ru_sollenix_drabetia_domain_firebase_FbLessonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.sollenix.drabetia.domain.firebase.FbExercise.class, ru_sollenix_drabetia_domain_firebase_FbExerciseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.sollenix.drabetia.domain.firebase.FbCourse.class, ru_sollenix_drabetia_domain_firebase_FbCourseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class, ru_sollenix_drabetia_domain_firebase_ExerciseFromZeroRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class, ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.sollenix.drabetia.domain.firebase.EducationDictionary.class, ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class, ru_sollenix_drabetia_domain_firebase_DictionaryTextMapperRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.sollenix.drabetia.domain.firebase.DictionaryText.class, ru_sollenix_drabetia_domain_firebase_DictionaryTextRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.sollenix.drabetia.domain.firebase.CourseFromZero.class, ru_sollenix_drabetia_domain_firebase_CourseFromZeroRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class, ru_sollenix_drabetia_domain_firebase_BloggerLessonScoreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ru.sollenix.drabetia.domain.firebase.Blogger.class, ru_sollenix_drabetia_domain_firebase_BloggerRealmProxy.getExpectedObjectSchemaInfo());
        // Keys are exact model classes, never proxy classes, so lookups in this map must use the
        // model class; the getClass() of a managed object would miss.
        return infoMap;
    }

    /**
     * Produces the ColumnInfo for one model class by handing the OsSchemaInfo to that class's
     * proxy. Matching uses equals, so clazz must be the exact model class; a proxy subclass
     * matches no branch and throws. copyOrUpdate casts the column info it gets from
     * realm.getSchema() to a proxy-specific type, which only holds if each branch here calls the
     * proxy of the very class it tests.
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base-class check on clazz runs before any branch, so whatever it rejects never
        // reaches a proxy.
        checkClass(clazz);

        // Branches are tested top to bottom with exact equality, so their order only changes how
        // many comparisons run. StringMapper resolves on the first test; Blogger resolves only
        // after all 19. Any class outside the list falls through to the final else, including a
        // subclass of a listed one.
        if (clazz.equals(ru.sollenix.drabetia.utils.StringMapper.class)) {
            // schemaInfo is passed to the proxy as-is; this method adds nothing to it and keeps no
            // reference after returning.
            return ru_sollenix_drabetia_utils_StringMapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.drabetia.utils.FbTextMapper.class)) {
            return ru_sollenix_drabetia_utils_FbTextMapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class)) {
            return ru_sollenix_drabetia_domain_firebase_VoiceHitsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class)) {
            return ru_sollenix_drabetia_domain_firebase_VoiceHitsModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.SectionFromZero.class)) {
            return ru_sollenix_drabetia_domain_firebase_SectionFromZeroRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.LessonFromZero.class)) {
            return ru_sollenix_drabetia_domain_firebase_LessonFromZeroRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbText.class)) {
            return ru_sollenix_drabetia_domain_firebase_FbTextRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class)) {
            return ru_sollenix_drabetia_domain_firebase_FbLessonSimplicitySettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLesson.class)) {
            return ru_sollenix_drabetia_domain_firebase_FbLessonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbExercise.class)) {
            return ru_sollenix_drabetia_domain_firebase_FbExerciseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbCourse.class)) {
            return ru_sollenix_drabetia_domain_firebase_FbCourseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class)) {
            return ru_sollenix_drabetia_domain_firebase_ExerciseFromZeroRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class)) {
            return ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionary.class)) {
            return ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class)) {
            return ru_sollenix_drabetia_domain_firebase_DictionaryTextMapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryText.class)) {
            return ru_sollenix_drabetia_domain_firebase_DictionaryTextRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.CourseFromZero.class)) {
            return ru_sollenix_drabetia_domain_firebase_CourseFromZeroRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class)) {
            return ru_sollenix_drabetia_domain_firebase_BloggerLessonScoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.Blogger.class)) {
            // Blogger is the last branch, reached only after 18 failed comparisons.
            return ru_sollenix_drabetia_domain_firebase_BloggerRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class that is not one of the 19 exact matches. The exception from
            // the base class is thrown, not returned, so callers never receive a null ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its name string, which here is always the simple class name with no
     * package. Because the package is dropped, two model classes in different packages with the
     * same simple name could not both be listed; the current 19 names are distinct, including the
     * two from the utils package. getClazzImpl does the reverse lookup, and a round trip such as
     * FbLesson to "FbLesson" and back must return the same class.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The base-class check runs first, as in createColumnInfo, so its rules on clazz apply
        // before any name is returned.
        checkClass(clazz);

        // Exact equals again, so a proxy class falls through to the exception and callers must
        // pass the model class itself. For example, VoiceHitsRealm.class yields "VoiceHitsRealm"
        // on the third comparison.
        if (clazz.equals(ru.sollenix.drabetia.utils.StringMapper.class)) {
            return "StringMapper";
        } else if (clazz.equals(ru.sollenix.drabetia.utils.FbTextMapper.class)) {
            return "FbTextMapper";
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class)) {
            return "VoiceHitsRealm";
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class)) {
            return "VoiceHitsModel";
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.SectionFromZero.class)) {
            return "SectionFromZero";
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.LessonFromZero.class)) {
            return "LessonFromZero";
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbText.class)) {
            return "FbText";
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class)) {
            return "FbLessonSimplicitySettings";
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLesson.class)) {
            return "FbLesson";
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbExercise.class)) {
            return "FbExercise";
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbCourse.class)) {
            return "FbCourse";
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class)) {
            return "ExerciseFromZero";
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class)) {
            return "EducationDictionaryRealm";
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionary.class)) {
            return "EducationDictionary";
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class)) {
            return "DictionaryTextMapper";
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryText.class)) {
            return "DictionaryText";
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.CourseFromZero.class)) {
            return "CourseFromZero";
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class)) {
            return "BloggerLessonScore";
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.Blogger.class)) {
            return "Blogger";
        } else {
            // Any unknown class ends here; no default name is produced.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reverse of getSimpleClassNameImpl: turns a name string back into its model class.
     * String.equals is case-sensitive and compares the whole string, so "fblesson", or "FbLesson"
     * with a trailing space, matches nothing and throws. Every string that getSimpleClassNameImpl
     * returns must appear here, mapped to the class it came from, or the two methods stop being
     * inverses.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The base-class check on the name runs before any comparison below.
        checkClassName(className);

        // "EducationDictionary" and "EducationDictionaryRealm" share a prefix, but whole-string
        // equality keeps them apart whatever the branch order.
        if (className.equals("StringMapper")) {
            return ru.sollenix.drabetia.utils.StringMapper.class;
        } else if (className.equals("FbTextMapper")) {
            return ru.sollenix.drabetia.utils.FbTextMapper.class;
        } else if (className.equals("VoiceHitsRealm")) {
            return ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class;
        } else if (className.equals("VoiceHitsModel")) {
            return ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class;
        } else if (className.equals("SectionFromZero")) {
            return ru.sollenix.drabetia.domain.firebase.SectionFromZero.class;
        } else if (className.equals("LessonFromZero")) {
            return ru.sollenix.drabetia.domain.firebase.LessonFromZero.class;
        } else if (className.equals("FbText")) {
            return ru.sollenix.drabetia.domain.firebase.FbText.class;
        } else if (className.equals("FbLessonSimplicitySettings")) {
            return ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class;
        } else if (className.equals("FbLesson")) {
            return ru.sollenix.drabetia.domain.firebase.FbLesson.class;
        } else if (className.equals("FbExercise")) {
            return ru.sollenix.drabetia.domain.firebase.FbExercise.class;
        } else if (className.equals("FbCourse")) {
            return ru.sollenix.drabetia.domain.firebase.FbCourse.class;
        } else if (className.equals("ExerciseFromZero")) {
            return ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class;
        } else if (className.equals("EducationDictionaryRealm")) {
            return ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class;
        } else if (className.equals("EducationDictionary")) {
            return ru.sollenix.drabetia.domain.firebase.EducationDictionary.class;
        } else if (className.equals("DictionaryTextMapper")) {
            return ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class;
        } else if (className.equals("DictionaryText")) {
            return ru.sollenix.drabetia.domain.firebase.DictionaryText.class;
        } else if (className.equals("CourseFromZero")) {
            return ru.sollenix.drabetia.domain.firebase.CourseFromZero.class;
        } else if (className.equals("BloggerLessonScore")) {
            return ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class;
        } else if (className.equals("Blogger")) {
            return ru.sollenix.drabetia.domain.firebase.Blogger.class;
        } else {
            // Unknown names go to the String overload of the base-class exception helper, so the
            // error carries the name itself rather than a class.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Reports whether a class has a primary key. Unlike the other lookups it uses
     * isAssignableFrom, so a proxy subclass answers the same as its model class: the FbLesson
     * proxy, which extends FbLesson, gets true. Only 12 of the 19 classes have a block.
     * StringMapper, FbTextMapper, FbText, FbLessonSimplicitySettings, FbExercise,
     * DictionaryTextMapper and DictionaryText reach the final return and get false. There is no
     * checkClass and no throw, so a class unknown to this mediator also gets false rather than an
     * exception.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Each block returns at once, so order only affects how many tests run before true comes
        // back. A class that gains a primary key needs its own block here; nothing else in this
        // method reflects the model's fields.
        if (VoiceHitsRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (VoiceHitsModel.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (SectionFromZero.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (LessonFromZero.class.isAssignableFrom(clazz)) {
            return true;
        }
        // FbLesson has a block, but FbExercise and FbText from the same package do not. The answer
        // depends only on which blocks exist here, not on the package.
        if (FbLesson.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (FbCourse.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (ExerciseFromZero.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (EducationDictionaryRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (EducationDictionary.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (CourseFromZero.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (BloggerLessonScore.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (Blogger.class.isAssignableFrom(clazz)) {
            return true;
        }
        // Reached both by the seven listed classes without a block above and by any class outside
        // the module; this method cannot tell those cases apart.
        return false;
    }

    /**
     * Creates a proxy instance for a row. The realm, row, column info, default-value flag and
     * excluded fields go into the shared object context before the proxy constructor runs, and are
     * cleared afterwards, so each new proxy is constructed while that context holds this row's
     * values. clazz.cast checks at runtime that the proxy is an instance of clazz; each proxy
     * branch is picked by that exact class, matching the proxy-extends-model relation the casts
     * elsewhere in this file rely on.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and used for both the set and the clear below, so
        // both act on the same instance.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. Because this happens
            // inside the try, a wrong argument type still passes through the finally clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check runs after the context is set, so a rejected class throws with the
            // context filled; the finally block below is what empties it again.
            checkClass(clazz);

            // Every proxy is built with its no-argument constructor; the row-specific data for it
            // is what was just placed in the context.
            if (clazz.equals(ru.sollenix.drabetia.utils.StringMapper.class)) {
                return clazz.cast(new ru_sollenix_drabetia_utils_StringMapperRealmProxy());
            } else if (clazz.equals(ru.sollenix.drabetia.utils.FbTextMapper.class)) {
                return clazz.cast(new ru_sollenix_drabetia_utils_FbTextMapperRealmProxy());
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class)) {
                return clazz.cast(new ru_sollenix_drabetia_domain_firebase_VoiceHitsRealmRealmProxy());
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class)) {
                return clazz.cast(new ru_sollenix_drabetia_domain_firebase_VoiceHitsModelRealmProxy());
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.SectionFromZero.class)) {
                return clazz.cast(new ru_sollenix_drabetia_domain_firebase_SectionFromZeroRealmProxy());
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.LessonFromZero.class)) {
                return clazz.cast(new ru_sollenix_drabetia_domain_firebase_LessonFromZeroRealmProxy());
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbText.class)) {
                return clazz.cast(new ru_sollenix_drabetia_domain_firebase_FbTextRealmProxy());
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class)) {
                return clazz.cast(new ru_sollenix_drabetia_domain_firebase_FbLessonSimplicitySettingsRealmProxy());
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLesson.class)) {
                return clazz.cast(new ru_sollenix_drabetia_domain_firebase_FbLessonRealmProxy());
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbExercise.class)) {
                return clazz.cast(new ru_sollenix_drabetia_domain_firebase_FbExerciseRealmProxy());
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbCourse.class)) {
                return clazz.cast(new ru_sollenix_drabetia_domain_firebase_FbCourseRealmProxy());
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class)) {
                return clazz.cast(new ru_sollenix_drabetia_domain_firebase_ExerciseFromZeroRealmProxy());
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class)) {
                return clazz.cast(new ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmRealmProxy());
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionary.class)) {
                return clazz.cast(new ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmProxy());
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class)) {
                return clazz.cast(new ru_sollenix_drabetia_domain_firebase_DictionaryTextMapperRealmProxy());
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryText.class)) {
                return clazz.cast(new ru_sollenix_drabetia_domain_firebase_DictionaryTextRealmProxy());
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.CourseFromZero.class)) {
                return clazz.cast(new ru_sollenix_drabetia_domain_firebase_CourseFromZeroRealmProxy());
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class)) {
                return clazz.cast(new ru_sollenix_drabetia_domain_firebase_BloggerLessonScoreRealmProxy());
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.Blogger.class)) {
                return clazz.cast(new ru_sollenix_drabetia_domain_firebase_BloggerRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, normal return or exception, so one row's values are not
            // left in the context for the next newInstance call.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set on every call; a caller that needs to change it must copy
     * it first.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or updates an existing object when update is true, through the
     * matching proxy's copyOrUpdate. The class is taken from obj itself, with proxies mapped back
     * to their model superclass, and there is no checkClass call. Each branch fetches its class's
     * column info from realm.getSchema() and casts it to that proxy's own column-info type. The
     * cast relies on each class's column info coming from its own proxy, as createColumnInfo
     * routes it. cache and flags pass through unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, java.util.Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>)
            ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(ru.sollenix.drabetia.utils.StringMapper.class)) {
            // Example: for an unmanaged StringMapper, clazz is StringMapper.class and this branch
            // fires. For a managed one, obj is the StringMapper proxy, and getSuperclass again
            // gives StringMapper.class, so both land here.
            return clazz.cast(ru_sollenix_drabetia_utils_StringMapperRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_utils_StringMapperRealmProxy.StringMapperColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.utils.StringMapper.class), (ru.sollenix.drabetia.utils.StringMapper) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.drabetia.utils.FbTextMapper.class)) {
            return clazz.cast(ru_sollenix_drabetia_utils_FbTextMapperRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_utils_FbTextMapperRealmProxy.FbTextMapperColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.utils.FbTextMapper.class), (ru.sollenix.drabetia.utils.FbTextMapper) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_VoiceHitsRealmRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_domain_firebase_VoiceHitsRealmRealmProxy.VoiceHitsRealmColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class), (ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_VoiceHitsModelRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_domain_firebase_VoiceHitsModelRealmProxy.VoiceHitsModelColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class), (ru.sollenix.drabetia.domain.firebase.VoiceHitsModel) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.SectionFromZero.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_SectionFromZeroRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_domain_firebase_SectionFromZeroRealmProxy.SectionFromZeroColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.domain.firebase.SectionFromZero.class), (ru.sollenix.drabetia.domain.firebase.SectionFromZero) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.LessonFromZero.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_LessonFromZeroRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_domain_firebase_LessonFromZeroRealmProxy.LessonFromZeroColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.domain.firebase.LessonFromZero.class), (ru.sollenix.drabetia.domain.firebase.LessonFromZero) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbText.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbTextRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_domain_firebase_FbTextRealmProxy.FbTextColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.domain.firebase.FbText.class), (ru.sollenix.drabetia.domain.firebase.FbText) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbLessonSimplicitySettingsRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_domain_firebase_FbLessonSimplicitySettingsRealmProxy.FbLessonSimplicitySettingsColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class), (ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLesson.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbLessonRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_domain_firebase_FbLessonRealmProxy.FbLessonColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.domain.firebase.FbLesson.class), (ru.sollenix.drabetia.domain.firebase.FbLesson) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbExercise.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbExerciseRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_domain_firebase_FbExerciseRealmProxy.FbExerciseColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.domain.firebase.FbExercise.class), (ru.sollenix.drabetia.domain.firebase.FbExercise) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbCourse.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbCourseRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_domain_firebase_FbCourseRealmProxy.FbCourseColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.domain.firebase.FbCourse.class), (ru.sollenix.drabetia.domain.firebase.FbCourse) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_ExerciseFromZeroRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_domain_firebase_ExerciseFromZeroRealmProxy.ExerciseFromZeroColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class), (ru.sollenix.drabetia.domain.firebase.ExerciseFromZero) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmRealmProxy.EducationDictionaryRealmColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class), (ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionary.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmProxy.EducationDictionaryColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.domain.firebase.EducationDictionary.class), (ru.sollenix.drabetia.domain.firebase.EducationDictionary) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_DictionaryTextMapperRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_domain_firebase_DictionaryTextMapperRealmProxy.DictionaryTextMapperColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class), (ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryText.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_DictionaryTextRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_domain_firebase_DictionaryTextRealmProxy.DictionaryTextColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.domain.firebase.DictionaryText.class), (ru.sollenix.drabetia.domain.firebase.DictionaryText) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.CourseFromZero.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_CourseFromZeroRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_domain_firebase_CourseFromZeroRealmProxy.CourseFromZeroColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.domain.firebase.CourseFromZero.class), (ru.sollenix.drabetia.domain.firebase.CourseFromZero) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_BloggerLessonScoreRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_domain_firebase_BloggerLessonScoreRealmProxy.BloggerLessonScoreColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class), (ru.sollenix.drabetia.domain.firebase.BloggerLessonScore) obj, update, cache, flags));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.Blogger.class)) {
            // The requested column info, its cast type and the cast of obj all name Blogger. If
            // one of the three named another class, the cast would fail with ClassCastException at
            // runtime.
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_BloggerRealmProxy.copyOrUpdate(realm, (ru_sollenix_drabetia_domain_firebase_BloggerRealmProxy.BloggerColumnInfo) realm.getSchema().getColumnInfo(ru.sollenix.drabetia.domain.firebase.Blogger.class), (ru.sollenix.drabetia.domain.firebase.Blogger) obj, update, cache, flags));
        } else {
            // Reached when obj is neither a listed model class nor a proxy of one. For example, a
            // plain subclass of a model class that does not implement RealmObjectProxy keeps its
            // own getClass() and matches no branch.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy's insert and returns the long that call produces. cache
     * is handed straight to the proxy, and this method neither reads nor writes it, so a caller
     * inserting several objects can pass one map across calls.
     */
    @Override
    public long insert(Realm realm, RealmModel object, java.util.Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Class resolution mirrors copyOrUpdate. A managed FbExercise resolves through its proxy's
        // superclass to FbExercise.class and takes the FbExercise branch, the same as an unmanaged
        // one.
        if (clazz.equals(ru.sollenix.drabetia.utils.StringMapper.class)) {
            return ru_sollenix_drabetia_utils_StringMapperRealmProxy.insert(realm, (ru.sollenix.drabetia.utils.StringMapper) object, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.utils.FbTextMapper.class)) {
            return ru_sollenix_drabetia_utils_FbTextMapperRealmProxy.insert(realm, (ru.sollenix.drabetia.utils.FbTextMapper) object, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class)) {
            return ru_sollenix_drabetia_domain_firebase_VoiceHitsRealmRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm) object, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class)) {
            return ru_sollenix_drabetia_domain_firebase_VoiceHitsModelRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.VoiceHitsModel) object, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.SectionFromZero.class)) {
            return ru_sollenix_drabetia_domain_firebase_SectionFromZeroRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.SectionFromZero) object, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.LessonFromZero.class)) {
            return ru_sollenix_drabetia_domain_firebase_LessonFromZeroRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.LessonFromZero) object, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbText.class)) {
            return ru_sollenix_drabetia_domain_firebase_FbTextRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.FbText) object, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class)) {
            return ru_sollenix_drabetia_domain_firebase_FbLessonSimplicitySettingsRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings) object, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLesson.class)) {
            return ru_sollenix_drabetia_domain_firebase_FbLessonRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.FbLesson) object, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbExercise.class)) {
            return ru_sollenix_drabetia_domain_firebase_FbExerciseRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.FbExercise) object, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbCourse.class)) {
            return ru_sollenix_drabetia_domain_firebase_FbCourseRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.FbCourse) object, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class)) {
            return ru_sollenix_drabetia_domain_firebase_ExerciseFromZeroRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.ExerciseFromZero) object, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class)) {
            return ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm) object, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionary.class)) {
            return ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.EducationDictionary) object, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class)) {
            return ru_sollenix_drabetia_domain_firebase_DictionaryTextMapperRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper) object, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryText.class)) {
            return ru_sollenix_drabetia_domain_firebase_DictionaryTextRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.DictionaryText) object, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.CourseFromZero.class)) {
            return ru_sollenix_drabetia_domain_firebase_CourseFromZeroRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.CourseFromZero) object, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class)) {
            return ru_sollenix_drabetia_domain_firebase_BloggerLessonScoreRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.BloggerLessonScore) object, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.Blogger.class)) {
            return ru_sollenix_drabetia_domain_firebase_BloggerRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.Blogger) object, cache);
        } else {
            // No checkClass runs before this chain, so this else is the only place an unsupported
            // object is rejected.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, choosing the proxy from the class of the first element. That
     * element goes through the single-object insert; then the same iterator, now at the second
     * element, goes to the proxy's iterator form to consume the rest. Example: three FbLesson
     * objects give one call to insert(realm, FbLesson, cache) and one to insert(realm, iterator,
     * cache) covering the other two. A one-element collection skips the second call; an empty one
     * makes no call and throws nothing.
     */
    @Override
    public void insert(Realm realm, java.util.Collection<? extends RealmModel> objects) {
        // The iterator is created once and shared by both stages; a fresh iterator for the second
        // stage would repeat the first element.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache serves both stages, so whatever the first insert records is visible to the
        // iterator insert. objects.size() is only an initial capacity; a size of 0 gives an empty
        // map that is never used.
        java.util.Map<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // Guards the empty case; without it, iterator.next() would throw NoSuchElementException.
        if (iterator.hasNext()) {
            // next() advances the shared iterator, which is why the later bulk call starts from
            // the second element.
            RealmModel firstObj = iterator.next();

            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((firstObj instanceof RealmObjectProxy) ? firstObj.getClass().getSuperclass() : firstObj.getClass());

            // The first element is inserted on its own. If its class is unsupported, the else
            // below throws before this method has inserted anything.
            if (clazz.equals(ru.sollenix.drabetia.utils.StringMapper.class)) {
                ru_sollenix_drabetia_utils_StringMapperRealmProxy.insert(realm, (ru.sollenix.drabetia.utils.StringMapper) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.utils.FbTextMapper.class)) {
                ru_sollenix_drabetia_utils_FbTextMapperRealmProxy.insert(realm, (ru.sollenix.drabetia.utils.FbTextMapper) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class)) {
                ru_sollenix_drabetia_domain_firebase_VoiceHitsRealmRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class)) {
                ru_sollenix_drabetia_domain_firebase_VoiceHitsModelRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.VoiceHitsModel) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.SectionFromZero.class)) {
                ru_sollenix_drabetia_domain_firebase_SectionFromZeroRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.SectionFromZero) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.LessonFromZero.class)) {
                ru_sollenix_drabetia_domain_firebase_LessonFromZeroRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.LessonFromZero) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbText.class)) {
                ru_sollenix_drabetia_domain_firebase_FbTextRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.FbText) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class)) {
                ru_sollenix_drabetia_domain_firebase_FbLessonSimplicitySettingsRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLesson.class)) {
                ru_sollenix_drabetia_domain_firebase_FbLessonRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.FbLesson) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbExercise.class)) {
                ru_sollenix_drabetia_domain_firebase_FbExerciseRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.FbExercise) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbCourse.class)) {
                ru_sollenix_drabetia_domain_firebase_FbCourseRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.FbCourse) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class)) {
                ru_sollenix_drabetia_domain_firebase_ExerciseFromZeroRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.ExerciseFromZero) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class)) {
                ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionary.class)) {
                ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.EducationDictionary) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class)) {
                ru_sollenix_drabetia_domain_firebase_DictionaryTextMapperRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryText.class)) {
                ru_sollenix_drabetia_domain_firebase_DictionaryTextRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.DictionaryText) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.CourseFromZero.class)) {
                ru_sollenix_drabetia_domain_firebase_CourseFromZeroRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.CourseFromZero) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class)) {
                ru_sollenix_drabetia_domain_firebase_BloggerLessonScoreRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.BloggerLessonScore) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.Blogger.class)) {
                ru_sollenix_drabetia_domain_firebase_BloggerRealmProxy.insert(realm, (ru.sollenix.drabetia.domain.firebase.Blogger) firstObj, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Checked after the first insert, so a single-element collection never calls the
            // iterator form.
            if (iterator.hasNext()) {
                // The clazz of the first element picks the proxy for all remaining elements; they
                // are not inspected one by one here.
                if (clazz.equals(ru.sollenix.drabetia.utils.StringMapper.class)) {
                    // The iterator form gets no count, only the iterator and the shared cache, and
                    // continues from wherever next() left off.
                    ru_sollenix_drabetia_utils_StringMapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.utils.FbTextMapper.class)) {
                    ru_sollenix_drabetia_utils_FbTextMapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class)) {
                    ru_sollenix_drabetia_domain_firebase_VoiceHitsRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class)) {
                    ru_sollenix_drabetia_domain_firebase_VoiceHitsModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.SectionFromZero.class)) {
                    ru_sollenix_drabetia_domain_firebase_SectionFromZeroRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.LessonFromZero.class)) {
                    ru_sollenix_drabetia_domain_firebase_LessonFromZeroRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbText.class)) {
                    ru_sollenix_drabetia_domain_firebase_FbTextRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class)) {
                    ru_sollenix_drabetia_domain_firebase_FbLessonSimplicitySettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLesson.class)) {
                    ru_sollenix_drabetia_domain_firebase_FbLessonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbExercise.class)) {
                    ru_sollenix_drabetia_domain_firebase_FbExerciseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbCourse.class)) {
                    ru_sollenix_drabetia_domain_firebase_FbCourseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class)) {
                    ru_sollenix_drabetia_domain_firebase_ExerciseFromZeroRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class)) {
                    ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionary.class)) {
                    ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class)) {
                    ru_sollenix_drabetia_domain_firebase_DictionaryTextMapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryText.class)) {
                    ru_sollenix_drabetia_domain_firebase_DictionaryTextRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.CourseFromZero.class)) {
                    ru_sollenix_drabetia_domain_firebase_CourseFromZeroRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class)) {
                    ru_sollenix_drabetia_domain_firebase_BloggerLessonScoreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.Blogger.class)) {
                    ru_sollenix_drabetia_domain_firebase_BloggerRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object insert-or-update. Dispatch and the cache handling match the single-object
     * insert above, with each proxy's insertOrUpdate in place of insert. The returned long is
     * whatever the proxy's insertOrUpdate returns.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, java.util.Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: an unmanaged Blogger makes 19 equality tests before reaching its branch, the
        // last one, and is then passed with the caller's cache to the Blogger proxy.
        if (clazz.equals(ru.sollenix.drabetia.utils.StringMapper.class)) {
            return ru_sollenix_drabetia_utils_StringMapperRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.utils.StringMapper) obj, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.utils.FbTextMapper.class)) {
            return ru_sollenix_drabetia_utils_FbTextMapperRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.utils.FbTextMapper) obj, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class)) {
            return ru_sollenix_drabetia_domain_firebase_VoiceHitsRealmRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm) obj, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class)) {
            return ru_sollenix_drabetia_domain_firebase_VoiceHitsModelRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.VoiceHitsModel) obj, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.SectionFromZero.class)) {
            return ru_sollenix_drabetia_domain_firebase_SectionFromZeroRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.SectionFromZero) obj, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.LessonFromZero.class)) {
            return ru_sollenix_drabetia_domain_firebase_LessonFromZeroRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.LessonFromZero) obj, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbText.class)) {
            return ru_sollenix_drabetia_domain_firebase_FbTextRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.FbText) obj, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class)) {
            return ru_sollenix_drabetia_domain_firebase_FbLessonSimplicitySettingsRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings) obj, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLesson.class)) {
            return ru_sollenix_drabetia_domain_firebase_FbLessonRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.FbLesson) obj, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbExercise.class)) {
            return ru_sollenix_drabetia_domain_firebase_FbExerciseRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.FbExercise) obj, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbCourse.class)) {
            return ru_sollenix_drabetia_domain_firebase_FbCourseRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.FbCourse) obj, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class)) {
            return ru_sollenix_drabetia_domain_firebase_ExerciseFromZeroRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.ExerciseFromZero) obj, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class)) {
            return ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm) obj, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionary.class)) {
            return ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.EducationDictionary) obj, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class)) {
            return ru_sollenix_drabetia_domain_firebase_DictionaryTextMapperRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper) obj, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryText.class)) {
            return ru_sollenix_drabetia_domain_firebase_DictionaryTextRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.DictionaryText) obj, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.CourseFromZero.class)) {
            return ru_sollenix_drabetia_domain_firebase_CourseFromZeroRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.CourseFromZero) obj, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class)) {
            return ru_sollenix_drabetia_domain_firebase_BloggerLessonScoreRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.BloggerLessonScore) obj, cache);
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.Blogger.class)) {
            return ru_sollenix_drabetia_domain_firebase_BloggerRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.Blogger) obj, cache);
        } else {
            // Unsupported objects throw here; this method never falls back to insert.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, with the same two-stage shape as the collection insert.
     * The first element decides the proxy and is written alone; then the shared iterator carries
     * the rest to the proxy's iterator overload. Empty input returns without any call, and a
     * single element skips the second stage.
     */
    @Override
    public void insertOrUpdate(Realm realm, java.util.Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Shared between the single call and the iterator call, and never returned to the caller,
        // so its contents last only for this method call.
        java.util.Map<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // An empty collection stops here: nothing is written and no exception is raised.
        if (iterator.hasNext()) {
            RealmModel firstObj = iterator.next();

            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((firstObj instanceof RealmObjectProxy) ? firstObj.getClass().getSuperclass() : firstObj.getClass());

            // Dispatch uses the first element only. These branches must match those of the second
            // stage below, since both are selected by the same clazz.
            if (clazz.equals(ru.sollenix.drabetia.utils.StringMapper.class)) {
                ru_sollenix_drabetia_utils_StringMapperRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.utils.StringMapper) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.utils.FbTextMapper.class)) {
                ru_sollenix_drabetia_utils_FbTextMapperRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.utils.FbTextMapper) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class)) {
                ru_sollenix_drabetia_domain_firebase_VoiceHitsRealmRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class)) {
                ru_sollenix_drabetia_domain_firebase_VoiceHitsModelRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.VoiceHitsModel) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.SectionFromZero.class)) {
                ru_sollenix_drabetia_domain_firebase_SectionFromZeroRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.SectionFromZero) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.LessonFromZero.class)) {
                ru_sollenix_drabetia_domain_firebase_LessonFromZeroRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.LessonFromZero) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbText.class)) {
                ru_sollenix_drabetia_domain_firebase_FbTextRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.FbText) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class)) {
                ru_sollenix_drabetia_domain_firebase_FbLessonSimplicitySettingsRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLesson.class)) {
                ru_sollenix_drabetia_domain_firebase_FbLessonRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.FbLesson) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbExercise.class)) {
                ru_sollenix_drabetia_domain_firebase_FbExerciseRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.FbExercise) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbCourse.class)) {
                ru_sollenix_drabetia_domain_firebase_FbCourseRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.FbCourse) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class)) {
                ru_sollenix_drabetia_domain_firebase_ExerciseFromZeroRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.ExerciseFromZero) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class)) {
                ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionary.class)) {
                ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.EducationDictionary) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class)) {
                ru_sollenix_drabetia_domain_firebase_DictionaryTextMapperRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryText.class)) {
                ru_sollenix_drabetia_domain_firebase_DictionaryTextRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.DictionaryText) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.CourseFromZero.class)) {
                ru_sollenix_drabetia_domain_firebase_CourseFromZeroRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.CourseFromZero) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class)) {
                ru_sollenix_drabetia_domain_firebase_BloggerLessonScoreRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.BloggerLessonScore) firstObj, cache);
            } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.Blogger.class)) {
                ru_sollenix_drabetia_domain_firebase_BloggerRealmProxy.insertOrUpdate(realm, (ru.sollenix.drabetia.domain.firebase.Blogger) firstObj, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Entered only when at least a second element remains. With two elements, the iterator
            // form gets an iterator with exactly one left.
            if (iterator.hasNext()) {
                if (clazz.equals(ru.sollenix.drabetia.utils.StringMapper.class)) {
                    ru_sollenix_drabetia_utils_StringMapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.utils.FbTextMapper.class)) {
                    ru_sollenix_drabetia_utils_FbTextMapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class)) {
                    ru_sollenix_drabetia_domain_firebase_VoiceHitsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class)) {
                    ru_sollenix_drabetia_domain_firebase_VoiceHitsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.SectionFromZero.class)) {
                    ru_sollenix_drabetia_domain_firebase_SectionFromZeroRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.LessonFromZero.class)) {
                    ru_sollenix_drabetia_domain_firebase_LessonFromZeroRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbText.class)) {
                    ru_sollenix_drabetia_domain_firebase_FbTextRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class)) {
                    ru_sollenix_drabetia_domain_firebase_FbLessonSimplicitySettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLesson.class)) {
                    ru_sollenix_drabetia_domain_firebase_FbLessonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbExercise.class)) {
                    ru_sollenix_drabetia_domain_firebase_FbExerciseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbCourse.class)) {
                    ru_sollenix_drabetia_domain_firebase_FbCourseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class)) {
                    ru_sollenix_drabetia_domain_firebase_ExerciseFromZeroRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class)) {
                    ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionary.class)) {
                    ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class)) {
                    ru_sollenix_drabetia_domain_firebase_DictionaryTextMapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryText.class)) {
                    ru_sollenix_drabetia_domain_firebase_DictionaryTextRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.CourseFromZero.class)) {
                    ru_sollenix_drabetia_domain_firebase_CourseFromZeroRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class)) {
                    ru_sollenix_drabetia_domain_firebase_BloggerLessonScoreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.Blogger.class)) {
                    ru_sollenix_drabetia_domain_firebase_BloggerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object of clazz from a JSONObject by forwarding json and update to
     * that class's proxy. clazz must be an exact model class: checkClass runs first, and a proxy
     * class falls to the exception. A JSONException from the proxy propagates unchanged, and the
     * result is cast back to E with clazz.cast.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        checkClass(clazz);

        // update passes through untouched; the proxy decides what it changes about creation.
        if (clazz.equals(ru.sollenix.drabetia.utils.StringMapper.class)) {
            return clazz.cast(ru_sollenix_drabetia_utils_StringMapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.drabetia.utils.FbTextMapper.class)) {
            return clazz.cast(ru_sollenix_drabetia_utils_FbTextMapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_VoiceHitsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_VoiceHitsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.SectionFromZero.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_SectionFromZeroRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.LessonFromZero.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_LessonFromZeroRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbText.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbTextRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbLessonSimplicitySettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLesson.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbLessonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbExercise.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbExerciseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbCourse.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbCourseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_ExerciseFromZeroRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionary.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_DictionaryTextMapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryText.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_DictionaryTextRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.CourseFromZero.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_CourseFromZeroRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_BloggerLessonScoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.Blogger.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_BloggerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object of clazz by reading from a JsonReader through that class's proxy. The
     * reader is shared with the proxy, so on return it sits wherever the proxy left it, and any
     * IOException from reading propagates to the caller. Unlike the JSONObject form, there is no
     * update flag.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        checkClass(clazz);

        // Exact-class matching as elsewhere: EducationDictionary and EducationDictionaryRealm are
        // separate branches despite the shared prefix, each reaching its own proxy.
        if (clazz.equals(ru.sollenix.drabetia.utils.StringMapper.class)) {
            return clazz.cast(ru_sollenix_drabetia_utils_StringMapperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.drabetia.utils.FbTextMapper.class)) {
            return clazz.cast(ru_sollenix_drabetia_utils_FbTextMapperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_VoiceHitsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_VoiceHitsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.SectionFromZero.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_SectionFromZeroRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.LessonFromZero.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_LessonFromZeroRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbText.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbTextRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbLessonSimplicitySettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLesson.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbLessonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbExercise.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbExerciseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbCourse.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbCourseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_ExerciseFromZeroRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionary.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_DictionaryTextMapperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryText.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_DictionaryTextRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.CourseFromZero.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_CourseFromZeroRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_BloggerLessonScoreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.Blogger.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_BloggerRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces a detached copy of realmObject through the matching proxy, passing maxDepth and
     * cache along. The class comes from realmObject.getClass().getSuperclass() with no instanceof
     * check, so realmObject is expected to be a proxy whose superclass is the model class. Every
     * proxy call gets 0 as its starting depth, so the depth count always begins at the object
     * passed in.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, java.util.Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because realmObject is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Example: a managed CourseFromZero is an instance of its proxy. getSuperclass yields
        // CourseFromZero.class, and that proxy's createDetachedCopy is called with depth 0 and the
        // caller's maxDepth.
        if (clazz.equals(ru.sollenix.drabetia.utils.StringMapper.class)) {
            return clazz.cast(ru_sollenix_drabetia_utils_StringMapperRealmProxy.createDetachedCopy((ru.sollenix.drabetia.utils.StringMapper)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.drabetia.utils.FbTextMapper.class)) {
            return clazz.cast(ru_sollenix_drabetia_utils_FbTextMapperRealmProxy.createDetachedCopy((ru.sollenix.drabetia.utils.FbTextMapper)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_VoiceHitsRealmRealmProxy.createDetachedCopy((ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_VoiceHitsModelRealmProxy.createDetachedCopy((ru.sollenix.drabetia.domain.firebase.VoiceHitsModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.SectionFromZero.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_SectionFromZeroRealmProxy.createDetachedCopy((ru.sollenix.drabetia.domain.firebase.SectionFromZero)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.LessonFromZero.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_LessonFromZeroRealmProxy.createDetachedCopy((ru.sollenix.drabetia.domain.firebase.LessonFromZero)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbText.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbTextRealmProxy.createDetachedCopy((ru.sollenix.drabetia.domain.firebase.FbText)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbLessonSimplicitySettingsRealmProxy.createDetachedCopy((ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLesson.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbLessonRealmProxy.createDetachedCopy((ru.sollenix.drabetia.domain.firebase.FbLesson)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbExercise.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbExerciseRealmProxy.createDetachedCopy((ru.sollenix.drabetia.domain.firebase.FbExercise)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbCourse.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_FbCourseRealmProxy.createDetachedCopy((ru.sollenix.drabetia.domain.firebase.FbCourse)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_ExerciseFromZeroRealmProxy.createDetachedCopy((ru.sollenix.drabetia.domain.firebase.ExerciseFromZero)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmRealmProxy.createDetachedCopy((ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionary.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_EducationDictionaryRealmProxy.createDetachedCopy((ru.sollenix.drabetia.domain.firebase.EducationDictionary)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_DictionaryTextMapperRealmProxy.createDetachedCopy((ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryText.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_DictionaryTextRealmProxy.createDetachedCopy((ru.sollenix.drabetia.domain.firebase.DictionaryText)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.CourseFromZero.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_CourseFromZeroRealmProxy.createDetachedCopy((ru.sollenix.drabetia.domain.firebase.CourseFromZero)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_BloggerLessonScoreRealmProxy.createDetachedCopy((ru.sollenix.drabetia.domain.firebase.BloggerLessonScore)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.Blogger.class)) {
            return clazz.cast(ru_sollenix_drabetia_domain_firebase_BloggerRealmProxy.createDetachedCopy((ru.sollenix.drabetia.domain.firebase.Blogger)realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports whether a model class is embedded. All 19 listed classes return false; any other
     * class throws rather than answering. Matching is by exact class, so a proxy class throws here
     * even though hasPrimaryKeyImpl would accept it.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Each branch is a fixed false. Making a class embedded means changing its branch here and
        // its branch in updateEmbeddedObject together.
        if (clazz.equals(ru.sollenix.drabetia.utils.StringMapper.class)) {
            return false;
        } else if (clazz.equals(ru.sollenix.drabetia.utils.FbTextMapper.class)) {
            return false;
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class)) {
            return false;
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class)) {
            return false;
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.SectionFromZero.class)) {
            return false;
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.LessonFromZero.class)) {
            return false;
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbText.class)) {
            return false;
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class)) {
            return false;
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLesson.class)) {
            return false;
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbExercise.class)) {
            return false;
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbCourse.class)) {
            return false;
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class)) {
            return false;
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class)) {
            return false;
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionary.class)) {
            return false;
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class)) {
            return false;
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryText.class)) {
            return false;
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.CourseFromZero.class)) {
            return false;
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class)) {
            return false;
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.Blogger.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Never updates anything: for each of the 19 classes it throws the base class's not-embedded
     * exception naming the fully qualified class, in line with isEmbedded returning false for all
     * of them. The class is taken from realmSource's superclass, so realmSource is expected to be
     * a proxy. unmanagedSource, cache and flags are not read. A class outside the list gets the
     * missing-proxy exception instead.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E realmSource, java.util.Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmSource.getClass().getSuperclass();

        // The string is the fully qualified name, unlike getSimpleClassNameImpl, which returns the
        // bare name. For StringMapper that means the utils package path rather than the domain
        // one.
        if (clazz.equals(ru.sollenix.drabetia.utils.StringMapper.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.utils.StringMapper");
        } else if (clazz.equals(ru.sollenix.drabetia.utils.FbTextMapper.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.utils.FbTextMapper");
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.domain.firebase.VoiceHitsRealm");
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.VoiceHitsModel.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.domain.firebase.VoiceHitsModel");
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.SectionFromZero.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.domain.firebase.SectionFromZero");
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.LessonFromZero.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.domain.firebase.LessonFromZero");
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbText.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.domain.firebase.FbText");
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.domain.firebase.FbLessonSimplicitySettings");
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbLesson.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.domain.firebase.FbLesson");
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbExercise.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.domain.firebase.FbExercise");
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.FbCourse.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.domain.firebase.FbCourse");
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.ExerciseFromZero.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.domain.firebase.ExerciseFromZero");
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.domain.firebase.EducationDictionaryRealm");
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.EducationDictionary.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.domain.firebase.EducationDictionary");
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.domain.firebase.DictionaryTextMapper");
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.DictionaryText.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.domain.firebase.DictionaryText");
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.CourseFromZero.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.domain.firebase.CourseFromZero");
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.BloggerLessonScore.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.domain.firebase.BloggerLessonScore");
        } else if (clazz.equals(ru.sollenix.drabetia.domain.firebase.Blogger.class)) {
            throw getNotEmbeddedClassException("ru.sollenix.drabetia.domain.firebase.Blogger");
        } else {
            // Reached only by classes outside the 19, so the two kinds of exception tell a
            // non-embedded model apart from a class this mediator does not know.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true, whatever the arguments or state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
