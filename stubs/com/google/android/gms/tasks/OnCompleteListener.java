/* Stand-in: com.google.android.gms.tasks.OnCompleteListener (Play services, not served here). */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
