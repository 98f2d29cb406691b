package android.arch.lifecycle;

/** Stand-in for android.arch.lifecycle:common's Lifecycle (not served): the members Album 2.1.3 uses. */
public abstract class Lifecycle {
    public abstract void addObserver(LifecycleObserver observer);
}
