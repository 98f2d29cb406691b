package android.arch.lifecycle;

/** Stand-in for Android Architecture Components' LifecycleObserver (not served). */
public interface LifecycleObserver {
}
