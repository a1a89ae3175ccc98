/*
 * Empty package-private abstract class; ModelWrapperD's constructor takes it as its parameter
 * type.
 */
package app.norlalia.proto;

abstract class FlagBaseA
{
}
