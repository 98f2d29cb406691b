package android.arch.lifecycle;

/** Stand-in for android.arch.lifecycle:common's LifecycleOwner (not served): Album 2.1.3's presenters extend it, so AlbumActivity loads only with it. */
public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
