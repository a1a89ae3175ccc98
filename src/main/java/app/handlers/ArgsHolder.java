/*
 * Keeps no state; its constructor accepts a HolderTag and stores nothing.
 */
package app.handlers;

final class ArgsHolder {
    ArgsHolder(HolderTag tag) {
    }
}
