/*
 * Empty abstract base type; ResultHolder's constructor takes one as a parameter.
 */
package app.bridge;

public abstract class BaseModel7
{
}
