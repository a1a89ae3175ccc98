/*
 * Empty package-private abstract class; ConfigWrapperA's constructor takes it as its parameter
 * type.
 */
package app.norlalia.proto;

abstract class ConfigBaseA
{
}
