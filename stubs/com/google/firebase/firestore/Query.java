// Stand-in for Cloud Firestore's Query (firebase-firestore is not served by any registry here),
// run over the in-memory FirebaseFirestore stand-in. As in Firestore: orderBy leaves out documents
// lacking the field, ties are ordered by document id, and startAt(snapshot) starts at that
// snapshot's position (inclusive).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore db;
    final String collectionPath;
    private final List<Object[]> equalTo;   // {field, value}
    private final List<Object[]> orders;    // {field, Direction}
    private final DocumentSnapshot start;
    private final long limit;

    Query(FirebaseFirestore db, String collectionPath) {
        this(db, collectionPath, new ArrayList<>(), new ArrayList<>(), null, -1);
    }

    private Query(FirebaseFirestore db, String collectionPath, List<Object[]> equalTo, List<Object[]> orders,
                  DocumentSnapshot start, long limit) {
        this.db = db;
        this.collectionPath = collectionPath;
        this.equalTo = equalTo;
        this.orders = orders;
        this.start = start;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> e = new ArrayList<>(equalTo);
        e.add(new Object[]{field, FirebaseFirestore.copy(value)});
        return new Query(db, collectionPath, e, orders, start, limit);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> o = new ArrayList<>(orders);
        o.add(new Object[]{field, direction});
        return new Query(db, collectionPath, equalTo, o, start, limit);
    }

    public Query startAt(DocumentSnapshot snapshot) {
        // A snapshot of a missing document is accepted here; the library throws
        // IllegalArgumentException for it.
        return new Query(db, collectionPath, equalTo, orders, snapshot, limit);
    }

    public Query limit(long limit) {
        // The library throws for a limit that is not positive; here 0 gives no documents and a
        // negative limit means no limit.
        return new Query(db, collectionPath, equalTo, orders, start, limit);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> result = new ArrayList<>();
        for (DocumentSnapshot d : db.collectionSnapshots(collectionPath)) {
            boolean keep = true;
            for (Object[] e : equalTo) keep &= d.contains((String) e[0]) && sameValue(d.get((String) e[0]), e[1]);
            for (Object[] o : orders) keep &= d.contains((String) o[0]);
            if (keep) result.add(d);
        }
        Comparator<DocumentSnapshot> order = (a, b) -> {
            boolean desc = false;
            for (Object[] o : orders) {
                desc = o[1] == Direction.DESCENDING;
                int c = compareValues(a.get((String) o[0]), b.get((String) o[0]));
                if (c != 0) return desc ? -c : c;
            }
            int c = a.getId().compareTo(b.getId());
            return desc ? -c : c;
        };
        result.sort(order);
        if (start != null) result.removeIf(d -> order.compare(d, start) < 0);
        if (limit >= 0 && result.size() > limit) result = new ArrayList<>(result.subList(0, (int) limit));
        return Tasks.forResult(new QuerySnapshot(result));
    }

    private static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return compareValues(a, b) == 0;
        return Objects.equals(a, b);
    }

    /** Firestore's type order: null, booleans, numbers, strings, then anything else. */
    private static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        // Numbers are compared as doubles, so NaN sorts after all numbers and longs past 2^53 may
        // tie, where the library puts NaN first and compares integers exactly.
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        // All other types tie here and sort after strings; the library orders them as well and
        // puts timestamps before strings.
        return 0;
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }
}
