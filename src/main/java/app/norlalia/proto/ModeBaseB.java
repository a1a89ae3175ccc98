/*
 * Empty package-private abstract class; ModelWrapperC's constructor takes it as its parameter
 * type.
 */
package app.norlalia.proto;

abstract class ModeBaseB
{
}
