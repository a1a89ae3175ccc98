/*
 * Empty package-private abstract class; ModelWrapperA's constructor takes it as its parameter
 * type.
 */
package app.norlalia.proto;

abstract class PayloadBaseA
{
}
