// Stand-in for Play services' Task API: told when a task has finished.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult>
{
	void onComplete(Task<TResult> task);
}
