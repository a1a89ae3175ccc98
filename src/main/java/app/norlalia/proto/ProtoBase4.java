/*
 * Empty abstract class. ThresholdBuilder's constructor takes it as an ignored parameter.
 */
package app.norlalia.proto;

abstract class ProtoBase4 {
}
