package android.arch.lifecycle;

/** Stand-in for Android Architecture Components' LifecycleOwner (not served): Album 2.1.3's presenters extend it. */
public interface LifecycleOwner {

    Lifecycle getLifecycle();
}
