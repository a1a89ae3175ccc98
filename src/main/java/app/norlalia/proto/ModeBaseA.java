/*
 * Empty package-private abstract class; ModelBuilder's constructor takes it as its parameter type.
 */
package app.norlalia.proto;

abstract class ModeBaseA
{
}
