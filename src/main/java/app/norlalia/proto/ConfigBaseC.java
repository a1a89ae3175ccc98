/*
 * Empty package-private abstract class with no fields, constructors or methods.
 */
package app.norlalia.proto;

abstract class ConfigBaseC
{
}
