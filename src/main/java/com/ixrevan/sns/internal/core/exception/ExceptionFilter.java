/*
 * Decides whether a throwable came from code under any of the configured class-name prefixes. It
 * scans every stack frame of the throwable and then of each cause in turn.
 */
package com.ixrevan.sns.internal.core.exception;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.text.StringsKt;

public final class ExceptionFilter {

    public final Set<String> classNames;

    public ExceptionFilter(Set<String> set) {
        this.classNames = set;
    }

    /**
     * True if any frame of the throwable or any of its causes matches an entry of classNames
     * by class-name prefix.
     */
    public final boolean hasMatchingStackTrace(Throwable th) {
        // Throwables already visited are kept here, so a cause chain that loops back on itself
        // ends instead of spinning forever.
        ArrayList arrayList = new ArrayList();
        // Walk the cause chain, guarding against cycles
        while (th != null && !arrayList.contains(th)) {
            arrayList.add(th);
            StackTraceElement[] stackTrace = th.getStackTrace();
            int length = stackTrace.length;
            for (int i11 = 0; i11 < length; i11++) {
                String className = stackTrace[i11].getClassName();
                Set<String> set = this.classNames;
                Collection<String> collection = set;
                // An empty prefix set matches nothing, so the result is then always false.
                if ((collection instanceof Collection) && collection.isEmpty()) {
                    continue;
                } else {
                    for (String str : set) {
                        // This is a plain, case-sensitive prefix test: the entry "com.foo" matches
                        // both "com.foo.Bar" and "com.foobar.X".
                        if (StringsKt.startsWith(className, str, false)) {
                            return true;
                        }
                    }
                }
            }
            th = th.getCause();
        }
        return false;
    }
}
