/*
 * Two package-private static methods that always return null without reading their arguments.
 */
package b.e.g.duration;

public class DurationResolver
{
	static Object resolveObject(
			IllegalMonitorStateException monitorError, StringBuffer buffer,
			Void nothing, UnknownError unknownError)
	{
		return null;
	}

	static OutOfMemoryError resolveError()
	{
		return null;
	}
}
