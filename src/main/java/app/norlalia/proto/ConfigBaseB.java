/*
 * Empty package-private abstract class; the ConfigWrapperB and ConfigWrapperC constructors take it
 * as their parameter type.
 */
package app.norlalia.proto;

abstract class ConfigBaseB
{
}
