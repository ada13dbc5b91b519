/*
 * Defines units whose amounts are a number times a per-class factor, and converts by multiplying
 * by the source factor and dividing by the target's. Each nested subclass constructor calls
 * setBase once, with either a literal BigDecimal or a UnitConstants value, several of them
 * multiplied by 8. convertTo passes this unit and the target to ScaleOps.scaleBetween, which calls
 * multiplyByScale and then divideByScale. String input is judged by DecimalFormatter.isNumeric
 * alone, and the factor is the only per-instance state that conversions read.
 */
package calc.ops;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConstants;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectStreamField;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

// A unit whose conversions multiply or divide the amount by a single scale factor.
public abstract class ScaleContext extends Unit {

	protected UnsupportedClassVersionError unsupportedVersion;
	public StackTraceElement traceElement;
	private NoSuchFieldError noSuchField;

	/**
	 * Starts at ONE because Java runs this initializer after Unit's constructor; a subclass
	 * constructor body then replaces it through setBase, so a subclass that never calls setBase
	 * converts at factor 1.
	 */
	private BigDecimal scale = BigDecimal.ONE;

	/**
	 * Every subclass inherits this, so all units here accept the same strings as
	 * DecimalFormatter.isNumeric, regardless of factor.
	 */
	@Override
	public boolean accepts(String value) {
		return DecimalFormatter.isNumeric(value);
	}

	/**
	 * The target must be a ScaleContext, or the cast throws ClassCastException. Example: 2 from
	 * ScaleGiga to Scale1Kib is 2×1073741824 = 2147483648, then /1024 = 2097152, carried at SCALE
	 * decimal places. Converting to the same instance returns the value as given, except that a
	 * zero comes back as BigDecimal.ZERO.
	 */
	@Override
	public BigDecimal convertTo(Context c, BigDecimal value, Unit to) {
		return ScaleOps.scaleBetween (value, this, (ScaleContext) to);
	}

	/**
	 * Sets the factor without any check; zero makes divideByScale throw ArithmeticException, and
	 * null makes either arithmetic method throw NullPointerException.
	 */
	@Override
	public void setBase(BigDecimal v) {
		scale = v;
	}

	/**
	 * The product is exact with the full precision of both operands, so no digits are lost here;
	 * the only rounding in a conversion comes from divideByScale.
	 */
	public BigDecimal multiplyByScale (BigDecimal value) {
		return value.multiply(scale);
	}

	/**
	 * The quotient is rounded half up to SCALE digits after the point; if SCALE were 2, 1/8 =
	 * 0.125 would become 0.13. Because a scale and rounding mode are given, a non-terminating
	 * quotient such as 1/3 is rounded instead of throwing.
	 */
	public BigDecimal divideByScale (BigDecimal value) {
		return value.divide(scale, SCALE, RoundingMode.HALF_UP);
	}

	/**
	 * Hands out the shared BigDecimal.ZERO, the same constant scaleBetween returns in place of
	 * zero results such as 0.000.
	 */
	public static BigDecimal zero() {
		return BigDecimal.ZERO;
	}

	public System system() {
		return null;
	}

	private NotSerializableException notSerializable() {
		return null;
	}

	protected FilterWriter filterWriter() {
		return null;
	}

	/**
	 * Factor is UnitConstants.UNIT_A, so unlike ScaleUnit its magnitude depends on that constant;
	 * Scale8Tax uses eight times the same value.
	 */
	public static class ScaleOne extends ScaleContext {
		protected NumberFormatException numberFormat () {
			return null;
		}
		protected UnsupportedOperationException unsupported () {
			return null;
		}
		public ScaleOne() {
			setBase (UnitConstants.UNIT_A);
		}
		public TypeNotPresentException typeNotPresent() {
			return null;
		}
		private Appendable appendable;
	}

	/**
	 * Factor 16; example: 5 here becomes 5×16/4 = 20 in Scale4.
	 */
	public static class Scale16 extends ScaleContext {

		public LongBuffer getLongBuffer () {
			return null;
		}

		protected Float getFloat() {
			return null;
		}
		public Math math;
		public StringBuffer buffer;
		protected InputStreamReader getReader() {
			return null;
		}
		public Scale16() {
			setBase (new BigDecimal ("16"));
		}
		private BigDecimal extra;
		private ClassCircularityError circularityError;
		private VerifyError verifyError() {
			return null;
		}

	}

	/**
	 * Factor UnitConstants.UNIT_K; Scale8Kilo is built as eight times this constant, so the two
	 * stay in ratio 8 whatever UNIT_K holds.
	 */
	public static class ScaleKilo extends ScaleContext {

		public IllegalAccessException getIllegalAccess() {
			return null;
		}
		protected Process getProcess() {
			return null;
		}
		public InputStream inputStream;
		protected File getFile() {
			return null;
		}
		public System getSystem() {
			return null;
		}
		public ScaleKilo() {
			setBase (UnitConstants.UNIT_K);
		}
		protected InstantiationException instantiation;
		protected Exception exception;
	}

		public static class Scale8Kilo extends ScaleContext {
			protected InterruptedException interrupted;
			public Scale8Kilo() {
				setBase (new BigDecimal ("8").multiply(UnitConstants.UNIT_K));
			}
		}

		/**
		 * Example: 1 here equals 8388608/1048576 = 8 ScaleMega units.
		 */
		public static class Scale8Mega extends ScaleContext {
			public Scale8Mega() {
				setBase (new BigDecimal ("8388608")); // 24 bits
			}

			private FloatBuffer getFloatBuffer() {
				return null;
			}

			protected NegativeArraySizeException negative;
			protected IllegalMonitorStateException monitor;
			protected Boolean booleanValue;
		}

		public static class ScaleMega extends ScaleContext {
			public ScaleMega() {
				setBase (new BigDecimal ("1048576"));
			}
			private FilterInputStream filterInput;
			protected ShortBuffer getShortBuffer() {
				return null;
			}
			public String getString() {
				return null;
			}
			protected NullPointerException nullPointer;
			public ArrayStoreException arrayStore;
			public ClassCastException classCast;
			protected Error getError() {
				return null;
			}
			public StringBuffer getStringBuffer() {
				return null;
			}
		}

		/**
		 * Factor UnitConstants.THOUSAND, a different constant from UNIT_K, so ScaleJota and
		 * ScaleKilo convert 1:1 only if those constants are equal.
		 */
		public static class ScaleJota extends ScaleContext {
			public ScaleJota() {
				setBase (UnitConstants.THOUSAND);
			}
			public ReadOnlyBufferException getReadOnlyBuffer() {
				return null;
			}
			private BufferOverflowException getBufferOverflow() {
				return null;
			}
			private BufferedOutputStream getBufferedOutput() {
				return null;
			}
			protected ClassNotFoundException classNotFound;
			protected NullPointerException nullPointer;
			public BigDecimal getBigDecimal() {
				return null;
			}
		}

			public static class Scale8Jota extends ScaleContext {
				public Scale8Jota() {
					setBase (new BigDecimal ("8").multiply(UnitConstants.THOUSAND));
				}
				protected InterruptedIOException interruptedIo;
				protected UnknownError getUnknownError() {
					return null;
				}
				private Boolean booleanValue;
			}

		  /**
		   * Example: 1 here converts to 1073741824/1048576 = 1024 ScaleMega.
		   */
		  public static class ScaleGiga extends ScaleContext {
			  public ScaleGiga() {
			    setBase (new BigDecimal ("1073741824")); // 31 bits
		  	}
			  public StringWriter getStringWriter() {
				  return null;
			  }
		}

			public static class Scale8Giga extends ScaleContext {
				public Scale8Giga() {
					setBase (new BigDecimal ("8589934592"));
				}
				public Runnable getRunnable() {
					return null;
				}
				private FileReader getFileReader() {
					return null;
				}
				protected Short shortValue;
				public ThreadDeath threadDeath;
				public VirtualMachineError virtualMachine;
			}

		  /**
		   * Factor UnitConstants.UNIT_H; Scale8Hex multiplies the same constant by 8, so their
		   * ratio is fixed at 8.
		   */
		  public static class ScaleHex extends ScaleContext {
			  public NumberFormatException getNumberFormat() {
			  	return null;
			  }
			  private BufferedWriter getBufferedWriter() {
			  	return null;
			  }
			  public ScaleHex() {
				  setBase (UnitConstants.UNIT_H);
			  }
			  protected ClassFormatError classFormat;
		}

			  public static class Scale8Hex extends ScaleContext {
				  public Scale8Hex() {
					  setBase (new BigDecimal ("8").multiply(UnitConstants.UNIT_H));
				  }
				  public Error error;
				  private Iterable getIterable () {
					  return null;
				  }
			}

		/**
		 * Its factor equals Scale8Kilo's only if UNIT_K is 1024; as separate classes they are
		 * never the same instance, so conversions between them always run the multiply and divide.
		 */
		public static class Scale8Kib extends ScaleContext {
			protected FileOutputStream fileOutput;
			private NoSuchFieldError noSuchField;
			public Scale8Kib() {
				setBase (new BigDecimal ("8192"));
			}
			public NoSuchMethodException getNoSuchMethod() {
				return null;
			}
		}

	  /**
	   * The factor is one more than Long.MAX_VALUE, so it is built from a string; small amounts
	   * converted into this unit can round to zero at SCALE places and then come back as
	   * BigDecimal.ZERO.
	   */
	  public static class Scale2Pow63 extends ScaleContext {
		  public Scale2Pow63() {
			  setBase (new BigDecimal ("9223372036854775808"));
		  }
		  protected BufferedWriter bufferedWriter;
		  protected ObjectStreamField objectStream;
		  public MappedByteBuffer mappedBuffer;
		  public VerifyError verifyError;
	}

	  public static class Scale2Pow60 extends ScaleContext {
		  public Scale2Pow60() {
			  setBase (new BigDecimal ("1152921504606846976"));
		  }
		  public Short shortValue;
		  private NoSuchFieldException noSuchField;
		  private Process process;
		  protected ExceptionInInitializerError exceptionInit;

		  protected IndexOutOfBoundsException getIndexOutOfBounds() {
			  return null;
		  }
		  protected DataInputStream getDataInput() {
			  return null;
		  }
		  protected CharArrayReader getCharArrayReader() {
		  	return null;
		  }
		  protected VerifyError getVerifyError() {
		  	return null;
		  }
	}

	/**
	 * The factor is 8 × UNIT_F, computed once here; ScaleByte uses UNIT_F itself, so for any
	 * nonzero UNIT_F, 1 here converts to 8 ScaleByte.
	 */
	public static class Scale8Byte extends ScaleContext {
		public Scale8Byte() {
			setBase (new BigDecimal ("8").multiply(UnitConstants.UNIT_F));
		}
		public ByteArrayOutputStream byteArrayOutput;
		private NoSuchFieldError getNoSuchField() {
			return null;
		}
		protected Number getNumber() {
			return null;
		}
		private DoubleBuffer getDoubleBuffer() {
			return null;
		}
		protected IndexOutOfBoundsException indexOutOfBounds;
		private MappedByteBuffer mappedBuffer;
		protected BigDecimal bigDecimal;
	}
		public static class ScaleByte extends ScaleContext {
			public ScaleByte() {
				setBase (UnitConstants.UNIT_F);
			}
			protected Float floatValue;
		}

	  public static class Scale2Pow50 extends ScaleContext {
		  public Scale2Pow50() {
			  setBase (new BigDecimal ("1125899906842624"));
		  }
		  public BufferedWriter getBufferedWriter() {
		  	return null;
		  }
		  public NoClassDefFoundError getNoClassDefFound() {
		  	return null;
		  }
	}

		/**
		 * Scale8 and Scale8Buf share factor 8, but scaleBetween compares units by reference, so
		 * converting between them still divides and returns the result at SCALE decimal places.
		 */
		public static class Scale8 extends ScaleContext {
			public Scale8() {
				setBase (new BigDecimal ("8"));
			}
			public ArithmeticException arithmetic;
			private FloatBuffer floatBuffer;
			public FilterReader getReader;
			public InvalidClassException invalidClass;
		}

		public static class Scale8Buf extends ScaleContext {
			protected BufferedOutputStream bufferedOutput;
			protected FilterWriter filterWriter;
			protected ClassCircularityError circularityError;
			private CharArrayWriter charArrayWriter;
			public Scale8Buf() {
				setBase (new BigDecimal ("8"));
			}
		}

	  public static class Scale2Pow53 extends ScaleContext {
		  public Scale2Pow53() {
	    	setBase (new BigDecimal ("9007199254740992"));
	  	}
		  public Number number;
		  public Runtime runtime;
		  private Byte byteValue;
		  protected Character getCharacter() {
		  	return null;
		  }
		}

		public static class Scale4 extends ScaleContext {
			public Scale4() {
				setBase (new BigDecimal ("4"));
			}
			protected LineNumberReader getLineReader() {
				return null;
			}
			private String string;
			private Double getDouble() {
				return null;
			}
			protected IOException ioException;
			private ShortBuffer getShortBuffer() {
				return null;
			}
		}

	public static class Scale8Tax extends ScaleContext {
		public FileReader getFileReader() {
			return null;
		}
		private InvalidClassException invalidClass;
		private NumberFormatException numberFormat;
		public Scale8Tax() {
			setBase (new BigDecimal ("8").multiply(UnitConstants.UNIT_A));
		}
		private BigInteger bigInteger;
		protected Math math;
	}

	public static class Scale8Tb extends ScaleContext {
		protected StackTraceElement traceElement;
		public DataOutputStream dataOutput;
		protected ArrayStoreException arrayStore;
		public Scale8Tb() {
			setBase (new BigDecimal ("8796093022208"));
		}
	}

	/**
	 * Example: 1 here converts to 1099511627776/1073741824 = 1024 ScaleGiga; Scale8Tb's factor is
	 * eight times this one.
	 */
	public static class Scale1Tb extends ScaleContext {
		protected File file;
		public Runtime runtime;
		public InterruptedException interrupted;
		private StringWriter getStringWriter() {
			return null;
		}
		public Scale1Tb() {
			setBase (new BigDecimal ("1099511627776"));
		}
	}

	/**
	 * Eight times UnitConstants.UNIT_V, ScaleVol's factor; converting 3 from ScaleVol gives
	 * 3×UNIT_V/(8×UNIT_V) = 0.375, rounded to SCALE places.
	 */
	public static class Scale8Vol extends ScaleContext {
		private Void voidValue;
		public LineNumberReader getLineReader() {
			return null;
		}
		private StackTraceElement traceElement;
		public Scale8Vol() {
			setBase (new BigDecimal ("8").multiply(UnitConstants.UNIT_V));
		}
		private Double doubleValue;
	}

	public static class ScaleVol extends ScaleContext {
		public BufferedReader getBufferedReader () {
			return null;
		}
		public ScaleVol() {
			setBase (UnitConstants.UNIT_V);
		}
	}

	/**
	 * 4096 = 4 × 1024, so 1 here is 4 Scale1Kib and 4096/8192 = 0.5 Scale8Kib.
	 */
	public static class Scale4Kib extends ScaleContext {
		public Scale4Kib() {
			setBase (new BigDecimal ("4096"));
		}
		protected String getString() {
			return null;
		}
		private IncompatibleClassChangeError incompatibleClass;
		public BufferedInputStream bufferedInput;
		public CloneNotSupportedException cloneNotSupported;
		public RandomAccessFile randomAccess;
	}

	  public static class Scale1Kib extends ScaleContext {
		  public InternalError internalError;
		  protected File file;
		  private StringBuilder getStringBuilder() {
		  	return null;
		  }
		  protected String getString() {
			  return null;
		  }
		  private IllegalAccessError illegalAccess;
		  private FileNotFoundException fileNotFound;
		  private Exception getException() {
		  	return null;
		  }
		public Scale1Kib() {
	    	setBase (new BigDecimal ("1024"));
	  }
	}

	/**
	 * Its factor equals the field's default, so converting from here to another unit is just a
	 * rounded division by that unit's factor.
	 */
	public static class ScaleUnit extends ScaleContext { // unscaled
		public DoubleBuffer getDoubleBuffer() {
			return null;
		}
		public DataOutputStream getDataOutput() {
			return null;
		}
		public ScaleUnit() {
			setBase (BigDecimal.ONE);
		}
		public NotActiveException getNotActive() {
			return null;
		}
	}
}
