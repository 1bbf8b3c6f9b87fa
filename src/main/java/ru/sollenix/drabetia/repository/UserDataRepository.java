/*
 * Stores per-user progress in a SnappyDB key-value store. There is one course-level VbUserData
 * under the key getUserData and one VbExerciseUserData per exercise under exercise: plus its id.
 * Each method opens a fresh DB handle, does its reads or writes and closes the handle in finally.
 * A failed close is only logged, while other store errors are rethrown as RuntimeException.
 */
package ru.sollenix.drabetia.repository;

import android.content.Context;
import android.util.Log;

import com.snappydb.DB;
import com.snappydb.SnappyDB;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbExerciseUserData;
import ru.sollenix.drabetia.domain.userdata.VbUserData;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;

public class UserDataRepository {

  public final Context context;

  public UserDataRepository(Context context) {
    this.context = context;
  }

  /**
   * Builds a new handle on every call; the caller owns it and must close it.
   */
  private DB db(Context context) {
    try {
      return new SnappyDB.Builder(context)
              .build();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void putExerciseUserData(String exerciseId, VbExerciseUserData data) {
    DB db = db(context);
    try {
      db.put("exercise:" + exerciseId, data);
    } catch (SnappydbException e) {
      throw new RuntimeException(e);
    } finally {
      try {
        db.close();
      } catch (SnappydbException e) {
        Log.e("DB", e.getMessage(), e);
      }
    }
  }

  public VbExerciseUserData fetchOrCreateExercise(String exerciseId) {
    DB db = db(context);
    try {
      // First access persists a new record, so the next fetch reads it back instead of creating
      // another.
      if (!db.exists("exercise:" + exerciseId)) {
        VbExerciseUserData exerciseUserData = new VbExerciseUserData(exerciseId);
        db.put("exercise:" + exerciseId, exerciseUserData);
        return exerciseUserData;
      }
      return db.getObject("exercise:" + exerciseId, VbExerciseUserData.class);
    } catch (SnappydbException e) {
      throw new RuntimeException(e);
    } finally {
      try {
        db.close();
      } catch (SnappydbException e) {
        Log.e("DB", e.getMessage(), e);
      }
    }
  }

  public void putCourseUserData(VbUserData userData) {
    DB db = db(context);
    try {
      db.put("getUserData", userData);
    } catch (SnappydbException e) {
      throw new RuntimeException(e);
    } finally {
      try {
        db.close();
      } catch (SnappydbException e) {
        Log.e("DB", e.getMessage(), e);
      }
    }
  }

  public VbUserData fetchOrCreateCourseUserData() {
    DB db = db(context);
    try {
      // countKeys matches by prefix, so zero means no key starts with getUserData. A new user then
      // gets a default vocal range from C_3 to C_4, which is saved at once.
      if (db.countKeys("getUserData") == 0) {
        VbUserData userData = new VbUserData(new VbVocalRange(NoteSign.C_3, NoteSign.C_4));
        db.put("getUserData", userData);
        return userData;
      }
      return db.getObject("getUserData", VbUserData.class);
    } catch (SnappydbException e) {
      throw new RuntimeException(e);
    } finally {
      try {
        db.close();
      } catch (SnappydbException e) {
        Log.e("DB", e.getMessage(), e);
      }
    }
  }

  public List<VbExerciseUserData> getAllExerciseUserData() {
    DB db = db(context);
    try {
      // This is a prefix search without the colon, so a key like exercise:42 matches, as would any
      // other key starting with exercise.
      String[] keys = db.findKeys("exercise");
      List<VbExerciseUserData> result = new ArrayList<>();
      // The result follows the order of the keys array, and an empty store gives an empty list.
      for (String key : keys) {
        VbExerciseUserData object = db.getObject(key, VbExerciseUserData.class);
        result.add(object);
      }
      return result;
    } catch (SnappydbException e) {
      throw new RuntimeException(e);
    } finally {
      try {
        db.close();
      } catch (SnappydbException e) {
        Log.e("DB", e.getMessage(), e);
      }
    }
  }
}
