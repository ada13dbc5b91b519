/*
 * Abstract class with no members; subclasses gain only the type from it.
 */
package com.soltavik.b.a.registry;

abstract class RegistryBase
{

}
