package android.arch.lifecycle;

/** Stand-in for android.arch.lifecycle:common's LifecycleObserver (not served). */
public interface LifecycleObserver {
}
