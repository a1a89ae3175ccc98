/*
 * Declares an empty abstract class, used as TextBlockBuilder's constructor parameter type.
 */
package app.norlalia.proto;

abstract class TextBlockBuilderA {
}
