/*
 * Declares operations over work records, most keyed by a String id, others taking a WorkInfo.State
 * with several ids, a WorkSpec, Data, a long time or an int count, and returning counts, lists,
 * flags or single records.
 */
package androidx.work.impl.model;

import androidx.work.WorkInfo;

import java.util.List;

public interface a {
    void a(String id);

    int b(WorkInfo.State state, String... ids);

    int c(String id, long time);

    List d(String id);

    List e(long time);

    List f(int count);

    void g(WorkSpec workSpec);

    List h();

    void i(String id, androidx.work.Data data);

    List j();

    boolean k();

    List l(String id);

    WorkInfo.State m(String id);

    WorkSpec n(String id);

    int o(String id);

    List p(String id);

    List q(String id);

    int r(String id);

    void s(String id, long time);

    List t(int count);

    int u();
}
