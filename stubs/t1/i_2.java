// Stand-in for the Play services Tasks API (Task), under the obfuscated name the game calls.
// A task completes once, with a result or an exception; listeners and continuations are always
// delivered on the main thread, also when they are added after completion.
package t1;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
	private boolean complete;
	private Object result;
	private Exception exception;
	private final List<Runnable> waiting = new ArrayList<Runnable>();

	public static i_2 forResult(Object result) {
		i_2 task = new i_2();
		task.setResult(result);
		return task;
	}

	public static i_2 forException(Exception e) {
		i_2 task = new i_2();
		task.setException(e);
		return task;
	}

	public void setResult(Object value) {
		finish(value, null);
	}

	public void setException(Exception e) {
		finish(null, e);
	}

	private void finish(Object value, Exception e) {
		List<Runnable> run;
		synchronized (this) {
			if (complete) {
				throw new IllegalStateException("Task is already complete");
			}
			complete = true;
			result = value;
			exception = e;
			run = new ArrayList<Runnable>(waiting);
			waiting.clear();
		}
		for (Runnable r : run) {
			new Handler(Looper.getMainLooper()).post(r);
		}
	}

	/** Runs r on the main thread once this task is complete. */
	private i_2 whenComplete(Runnable r) {
		synchronized (this) {
			if (!complete) {
				waiting.add(r);
				return this;
			}
		}
		new Handler(Looper.getMainLooper()).post(r);
		return this;
	}

	/** isSuccessful */
	public synchronized boolean p() {
		return complete && exception == null;
	}

	/** getException */
	public synchronized Exception l() {
		return exception;
	}

	/** getResult: throws if the task failed or is not complete yet. */
	public synchronized Object m() {
		if (!complete) {
			throw new IllegalStateException("Task is not yet complete");
		}
		if (exception != null) {
			throw new RuntimeException(exception);
		}
		return result;
	}

	/** addOnCompleteListener */
	public i_2 d(final e_2 listener) {
		return whenComplete(new Runnable() {
			@Override
			public void run() {
				listener.a(i_2.this);
			}
		});
	}

	/** addOnCompleteListener for an activity: dropped once the activity is finishing. */
	public i_2 b(final Activity activity, final e_2 listener) {
		return whenComplete(new Runnable() {
			@Override
			public void run() {
				if (!activity.isFinishing()) {
					listener.a(i_2.this);
				}
			}
		});
	}

	/** addOnSuccessListener */
	public i_2 h(final g_2 listener) {
		return whenComplete(new Runnable() {
			@Override
			public void run() {
				if (p()) {
					listener.a(result);
				}
			}
		});
	}

	/** addOnFailureListener */
	public i_2 f(final f_2 listener) {
		return whenComplete(new Runnable() {
			@Override
			public void run() {
				if (!p()) {
					listener.e(exception);
				}
			}
		});
	}

	/** continueWithTask: the returned task completes as the task that the continuation returns. */
	public i_2 k(final b_2 continuation) {
		final i_2 next = new i_2();
		whenComplete(new Runnable() {
			@Override
			public void run() {
				Object then;
				try {
					then = continuation.a(i_2.this);
				} catch (Exception e) {
					next.setException(e);
					return;
				}
				if (then == null) {
					next.setException(new NullPointerException("Continuation returned null"));
					return;
				}
				final i_2 inner = (i_2) then;
				inner.d(new e_2() {
					@Override
					public void a(i_2 done) {
						if (done.p()) {
							next.setResult(done.result);
						} else {
							next.setException(done.exception);
						}
					}
				});
			}
		});
		return next;
	}
}
