/*
 * Defines duration units that convert through a shared base unit, the unit that Second maps to
 * itself. Each nested subclass except Second multiplies by a constant in fromBase3 and divides by
 * the same constant in toBase3, rounding HALF_UP to the SCALE inherited from Unit. convertTo
 * passes both units to DurationConverter, which calls fromBase3 on the source and then toBase3 on
 * the target. The step into base units is therefore exact, and the only rounding happens once, on
 * the way out. Second's methods return the value untouched, so a conversion into Second is never
 * rounded.
 */
package b.e.g.duration;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.ObjectStreamException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;

import app.units2.DecimalFormatter;
import app.units2.Unit;

public abstract class Duration2 extends Unit
{
	protected Buffer buffer;

	public TypeNotPresentException typeError;

	private ByteOrder byteOrder;

	private StringBuffer stringBuffer;

	/**
	 * Context is not passed on. The target must be a Duration2; any other Unit fails the cast with
	 * ClassCastException.
	 */
	@Override
	public BigDecimal convertTo(Context context, BigDecimal v,
			Unit to)
	{
		return DurationConverter.convert(v, this,
				(Duration2) to);
	}

	/**
	 * Only the numeric check applies here, with no lower bound. TemperatureScale.accepts, by
	 * contrast, also rejects values below the scale's minimum.
	 */
	@Override
	public boolean accepts(String input)
	{
		return DecimalFormatter.isNumeric(input);
	}

	/**
	 * Converts a value in base units into this unit. Callers pass it the output of some unit's
	 * fromBase3.
	 */
	public abstract BigDecimal toBase3(BigDecimal v);

	/**
	 * Converts a value in this unit into base units, the first step of every
	 * DurationConverter.convert call.
	 */
	public abstract BigDecimal fromBase3(BigDecimal v);

	/**
	 * The factor is 315569520, ten times Year2's, so 631139040 base units convert to exactly 2.
	 */
	public static class Decade extends Duration2
	{
		public java.io.FilterInputStream filterStream;

		private final BigDecimal factor =
				new BigDecimal("315569520");

		@Override
		public BigDecimal toBase3(BigDecimal v)
		{
			return v.divide(factor, SCALE,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase3(BigDecimal v)
		{
			return v.multiply(factor);
		}
	}

	/**
	 * The factor is 31536000, which is 365 times the Day factor of 86400, so 63072000 base units
	 * give 2.
	 */
	public static class CommonYear extends Duration2
	{
		private final BigDecimal factor =
				new BigDecimal("31536000");

		private System systemField;

		protected java.lang.Error errorValue()
		{
			return null;
		}

		protected java.io.IOException ioError()
		{
			return null;
		}

		protected NoClassDefFoundError classDefError()
		{
			return null;
		}

		protected NoSuchFieldException noSuchFieldError()
		{
			return null;
		}

		@Override
		public BigDecimal toBase3(BigDecimal v)
		{
			return v.divide(factor, SCALE,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase3(BigDecimal v)
		{
			return v.multiply(factor);
		}
	}

	/**
	 * The factor is 3600, 60 times Minute's constant. 5400 base units give 1.5, and 1.5 multiplies
	 * back to 5400.0.
	 */
	public static class Hour extends Duration2
	{
		protected NoSuchFieldError noSuchFieldError;

		private FileNotFoundException fileError;

		private Math mathValue;

		private DoubleBuffer doubleBuffer;

		private final BigDecimal factor =
				new BigDecimal("3600");

		@Override
		public BigDecimal toBase3(BigDecimal v)
		{
			return v.divide(factor, SCALE,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase3(BigDecimal v)
		{
			return v.multiply(factor);
		}
	}

	/**
	 * The factor is 31622400, which is 366 times 86400, one Day factor more than CommonYear.
	 */
	public static class LeapYear extends Duration2
	{
		private final BigDecimal factor =
				new BigDecimal("31622400");

		public StackOverflowError stackError;

		private ObjectStreamException objectStreamError()
		{
			return null;
		}

		private StringBuffer stringValue()
		{
			return null;
		}

		@Override
		public BigDecimal toBase3(BigDecimal v)
		{
			return v.divide(factor, SCALE,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase3(BigDecimal v)
		{
			return v.multiply(factor);
		}
	}

	/**
	 * The factor is 3155695200, ten times Decade's. Small inputs divide to values that can round
	 * to zero at SCALE places, and DurationConverter then returns plain ZERO.
	 */
	public static class Century extends Duration2
	{
		protected java.io.CharConversionException charError;

		public java.lang.CloneNotSupportedException cloneError;

		public java.io.DataOutputStream dataStream;

		private final BigDecimal factor =
				new BigDecimal("3155695200");

		@Override
		public BigDecimal toBase3(BigDecimal v)
		{
			return v.divide(factor, SCALE,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase3(BigDecimal v)
		{
			return v.multiply(factor);
		}
	}

	/**
	 * The factor is 86400, 24 times Hour's, so 43200 base units give 0.5, written out to SCALE
	 * places.
	 */
	public static class Day extends Duration2
	{
		private final BigDecimal factor =
				new BigDecimal("86400");

		private NoSuchFieldException noSuchFieldError;

		private java.lang.AbstractMethodError methodError()
		{
			return null;
		}

		private java.lang.CharSequence charSequence()
		{
			return null;
		}

		protected java.lang.CloneNotSupportedException cloneError()
		{
			return null;
		}

		public java.lang.ArrayStoreException arrayStoreError()
		{
			return null;
		}

		@Override
		public BigDecimal toBase3(BigDecimal v)
		{
			return v.divide(factor, SCALE,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase3(BigDecimal v)
		{
			return v.multiply(factor);
		}
	}

	/**
	 * The factor is 1209600, twice Week's. 1 fortnight multiplies to 1209600 base units, and
	 * converting that to Week divides by 604800 to give 2.
	 */
	public static class Fortnight extends Duration2
	{
		private final BigDecimal factor =
				new BigDecimal("1209600");

		private java.lang.Runtime runtime;

		protected java.lang.UnsupportedClassVersionError classVersionError;

		protected java.io.UnsupportedEncodingException encodingException;

		protected java.lang.InstantiationException
				instantiationValue()
		{
			return null;
		}

		protected java.lang.StackOverflowError overflowError()
		{
			return null;
		}

		private java.math.MathContext mathContextValue()
		{
			return null;
		}

		public java.lang.ClassCircularityError circularityValue()
		{
			return null;
		}

		@Override
		public BigDecimal toBase3(BigDecimal v)
		{
			return v.divide(factor, SCALE,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase3(BigDecimal v)
		{
			return v.multiply(factor);
		}
	}

	/**
	 * The factor is below one, so toBase3 scales the value up: 3 base units give 3000000.
	 * fromBase3 of 3000000 gives 3.000000, because the product keeps the factor's six decimal
	 * places.
	 */
	public static class Microsecond extends Duration2
	{
		private final BigDecimal factor =
				new BigDecimal("0.000001");

		protected BigInteger bigInteger;

		public InstantiationError instantiationError;

		public java.nio.BufferOverflowException bufferError()
		{
			return null;
		}

		private Boolean booleanValue()
		{
			return null;
		}

		public java.io.DataOutputStream dataStream;

		@Override
		public BigDecimal toBase3(BigDecimal v)
		{
			return v.divide(factor, SCALE,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase3(BigDecimal v)
		{
			return v.multiply(factor);
		}
	}

	/**
	 * The factor is 0.001. 2.5 base units divide to 2500, and 2500 multiplies back to 2.500.
	 */
	public static class Millisecond extends Duration2
	{
		private final BigDecimal factor =
				new BigDecimal("0.001");

		public java.io.ByteArrayInputStream byteStream()
		{
			return null;
		}

		protected java.lang.Cloneable cloneable()
		{
			return null;
		}

		protected java.io.LineNumberReader lineReader()
		{
			return null;
		}

		@Override
		public BigDecimal toBase3(BigDecimal v)
		{
			return v.divide(factor, SCALE,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase3(BigDecimal v)
		{
			return v.multiply(factor);
		}
	}

	/**
	 * Converts with secondsPerMinute (60), not with the field named factor. 90 base units give
	 * 1.5.
	 */
	public static class Minute extends Duration2
	{
		private final BigDecimal secondsPerMinute =
				new BigDecimal("60");

		protected ClassCastException castError;

		private UnsatisfiedLinkError unsatisfiedError;

		private java.nio.Buffer buffer2;

		protected java.math.BigDecimal factor;

		public java.lang.Runtime runtime()
		{
			return null;
		}

		private ByteOrder byteOrderValue()
		{
			return null;
		}

		private System systemValue()
		{
			return null;
		}

		private java.math.BigDecimal decimalValue()
		{
			return null;
		}

		@Override
		public BigDecimal toBase3(BigDecimal v)
		{
			return v.divide(secondsPerMinute, SCALE,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase3(BigDecimal v)
		{
			return v.multiply(secondsPerMinute);
		}
	}

	/**
	 * Both directions return the argument unchanged, so a value in Second is already in base
	 * units.
	 */
	public static class Second extends Duration2
	{
		private IllegalThreadStateException illegalStateError;

		private Long longValue;

		public java.lang.Process process;

		public java.io.FileNotFoundException fileError()
		{
			return null;
		}

		public java.lang.Number number;

		private ClassCastException castError()
		{
			return null;
		}

		@Override
		public BigDecimal toBase3(BigDecimal v)
		{
			return v;
		}

		@Override
		public BigDecimal fromBase3(BigDecimal v)
		{
			return v;
		}
	}

	/**
	 * The factor has seven decimal places, so fromBase3 results carry seven more decimal places
	 * than the input: 2 multiplies to 63116299.5270912.
	 */
	public static class SiderealYear extends Duration2
	{
		private final BigDecimal factor =
				new BigDecimal("31558149.7635456");

		@Override
		public BigDecimal toBase3(BigDecimal v)
		{
			return v.divide(factor, SCALE,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase3(BigDecimal v)
		{
			return v.multiply(factor);
		}
	}

	/**
	 * The factor is fractional, like SiderealYear's: 1 unit multiplies to 31556925.19008 base
	 * units, and whole base values divide to rounded results.
	 */
	public static class TropicalYear extends Duration2
	{
		private final BigDecimal factor =
				new BigDecimal("31556925.19008");

		private StringWriter stringWriter;

		private InstantiationError instantiationError()
		{
			return null;
		}

		public StringBuffer stringBuffer()
		{
			return null;
		}

		@Override
		public BigDecimal toBase3(BigDecimal v)
		{
			return v.divide(factor, SCALE,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase3(BigDecimal v)
		{
			return v.multiply(factor);
		}
	}

	/**
	 * The factor is 604800, seven Day factors, so 302400 base units give 0.5.
	 */
	public static class Week extends Duration2
	{
		protected String weekName()
		{
			return null;
		}

		private java.io.OutputStreamWriter writer;

		private final BigDecimal factor =
				new BigDecimal("604800");

		protected java.io.ByteArrayInputStream byteStream()
		{
			return null;
		}

		@Override
		public BigDecimal toBase3(BigDecimal v)
		{
			return v.divide(factor, SCALE,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase3(BigDecimal v)
		{
			return v.multiply(factor);
		}
	}

	/**
	 * The factor is 31556952. Decade, Century and YearMillis use exactly 10, 100 and 1000 times
	 * this value.
	 */
	public static class Year2 extends Duration2
	{
		private final BigDecimal factor =
				new BigDecimal("31556952");

		public java.lang.Short shortValue;

		public java.lang.ClassFormatError classFormatError;

		protected java.lang.ArrayIndexOutOfBoundsException
				arrayError;

		@Override
		public BigDecimal toBase3(BigDecimal v)
		{
			return v.divide(factor, SCALE,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase3(BigDecimal v)
		{
			return v.multiply(factor);
		}
	}

	/**
	 * The factor is 1000 times Year2's, so the same span reads 1000 times smaller here than in
	 * Year2: 31556952000 base units give 1.
	 */
	public static class YearMillis extends Duration2
	{
		private final BigDecimal factor =
				new BigDecimal("31556952000");

		private Cloneable cloneable;

		private java.lang.Thread thread;

		protected java.lang.Throwable throwable;

		public java.lang.IllegalThreadStateException
				threadStateError()
		{
			return null;
		}

		public java.nio.ByteOrder byteOrderValue()
		{
			return null;
		}

		public java.lang.Double doubleValue;

		@Override
		public BigDecimal toBase3(BigDecimal v)
		{
			return v.divide(factor, SCALE,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase3(BigDecimal v)
		{
			return v.multiply(factor);
		}
	}
}
