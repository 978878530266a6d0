// Stand-in for Play services' Task API: a task that finished in the call that made it, so a
// listener added to it runs at once.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<TResult>
{
	private final TResult result;
	private final boolean successful;

	public Task(TResult result, boolean successful)
	{
		this.result = result;
		this.successful = successful;
	}

	public boolean isSuccessful()
	{
		return successful;
	}

	public TResult getResult()
	{
		return result;
	}

	public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener)
	{
		// Calls the listener at once, on this thread; Play services' Task calls it on the main
		// thread.
		listener.onComplete(this);
		return this;
	}

	public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener)
	{
		return addOnCompleteListener(listener);
	}
}
