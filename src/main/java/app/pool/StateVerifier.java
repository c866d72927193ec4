package app.pool;

/**
 * Tracks whether a pooled object is recycled; {@link FactoryPools} marks it on release and acquire.
 */
public abstract class StateVerifier {
  public abstract void setRecycled(boolean isRecycled);
}
