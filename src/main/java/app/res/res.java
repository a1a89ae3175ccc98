package app.res;

/**
 * Named by an import that nothing reads from; it holds no ids.
 */
public abstract class res {
}
