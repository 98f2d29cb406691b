package android.arch.lifecycle;

/** Stand-in for Android Architecture Components' GenericLifecycleObserver (not served): Album 2.1.3's views implement it. */
public interface GenericLifecycleObserver extends LifecycleObserver {

    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
