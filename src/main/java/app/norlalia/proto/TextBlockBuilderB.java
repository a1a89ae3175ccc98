/*
 * Declares an empty abstract class, used as TextLineBuilder's constructor parameter type.
 */
package app.norlalia.proto;

abstract class TextBlockBuilderB {
}
