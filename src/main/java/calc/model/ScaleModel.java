/*
 * Defines unit types whose value is a number times a fixed factor, and converts amounts between
 * them. Each nested subclass constructor passes its factor to setBase, which stores it in the
 * private scale field. convertTo hands the amount, this unit and the target to
 * ModelOps.scaleBetween, which calls multiplyByScale on the source and then divideByScale on the
 * target. Input text is accepted only when DecimalFormatter.isNumeric allows it.
 */
package calc.model;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamField;
import java.io.StreamTokenizer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;

public abstract class ScaleModel
extends Unit
{

	/**
	 * Validation goes entirely to DecimalFormatter.isNumeric, so every subclass accepts exactly
	 * the same strings whatever its factor.
	 */
	@Override
	public boolean accepts(String value) {
		return DecimalFormatter.isNumeric(value);
	}

	/**
	 * The target must be a ScaleModel; any other Unit fails the cast with ClassCastException
	 * before any arithmetic. Example: 3 from Model1Kib to Model16 is 3×1024 = 3072, then 3072/16 =
	 * 192, carried at SCALE decimal places.
	 */
	@Override
	public BigDecimal convertTo(Context c, BigDecimal value, Unit to) {
		return ModelOps.scaleBetween(value, this, (ScaleModel) to);
	}

	/**
	 * Replaces the factor for this instance only; a zero factor makes later divideByScale calls
	 * throw ArithmeticException, and a null one makes either arithmetic method throw
	 * NullPointerException.
	 */
	@Override
	public void setBase(BigDecimal v) {
		this.scale = v;
	}

	/**
	 * Java runs this initializer after Unit's constructor and before a subclass constructor body,
	 * so the factor is ONE until that subclass calls setBase.
	 */
	private BigDecimal scale = BigDecimal.ONE;

	/**
	 * Exact: BigDecimal multiplication neither rounds nor overflows, so even the 19-digit factor
	 * of Model2Pow63 keeps every digit.
	 */
	public BigDecimal multiplyByScale (BigDecimal v) {
		return v.multiply(scale);
	}

	/**
	 * Rounds the quotient half up to SCALE digits after the point, which is the only place a
	 * conversion loses precision; if SCALE were 2, 1/8 = 0.125 would become 0.13.
	 */
	public BigDecimal divideByScale (BigDecimal v) {
		return v.divide(scale, SCALE, RoundingMode.HALF_UP);
	}

	/**
	 * Returns the shared BigDecimal.ZERO, the same constant scaleBetween substitutes for zero
	 * results.
	 */
	public static BigDecimal zero() {
		return BigDecimal.ZERO;
	}

	/**
	 * Factor 1: converting into or out of it changes the amount only through the rounding in
	 * divideByScale.
	 */
	public static class ScaleOne extends ScaleModel {
		public RuntimeException runtime;
		protected ByteArrayInputStream byteArrayInput;
		protected Error getError() {
			return null;
		}
		public ScaleOne() {
			setBase (BigDecimal.ONE);
		}
		public VirtualMachineError virtualMachine;
		protected ObjectStreamField objectStream;
	}

	public static class Model16 extends ScaleModel {
		private StreamTokenizer streamTokenizer;
		private DataInputStream dataInput;
		private StrictMath strictMath;
		public Model16() {
			setBase (new BigDecimal ("16"));
		}
		protected Integer integerValue;
	}

	public static class Model1Kib extends ScaleModel {
		protected FilterOutputStream filterOutput;
		protected BufferedWriter bufferedWriter;
		public StringIndexOutOfBoundsException stringIndex;
		public Model1Kib() {
			setBase (new BigDecimal ("1024"));
		}
		private NoClassDefFoundError noClassDef;
		private CharArrayReader getCharArrayReader() {
			return null;
		}
		private ClassNotFoundException getClassNotFound() {
			return null;
		}
	}

		public static class Model8Kib extends ScaleModel {
			public Model8Kib() {
				setBase (new BigDecimal ("8192"));
			}
			public ArrayIndexOutOfBoundsException arrayIndex;
			protected TypeNotPresentException getTypeNotPresent() {
				return null;
			}
			private IllegalThreadStateException getIllegalThreadState() {
				return null;
			}
			public Runtime getRuntime() {
				return null;
			}
			private InterruptedException getInterrupted() {
				return null;
			}
		}


	public static class Model8Mib extends ScaleModel {
		public Model8Mib() {
		    setBase (new BigDecimal ("8388608"));
		}
		public CharSequence getCharSequence() {
			return null;
		}
		private InternalError getInternalError() {
			return null;
		}
		private Short getShort() {
			return null;
		}
	}

	public static class Model1Mib extends ScaleModel {
		public Model1Mib() {
			setBase (new BigDecimal ("1048576"));
		}
		public Number getNumber() {
			return null;
		}
		public ByteBuffer getByteBuffer() {
			return null;
		}
		private NoSuchMethodError getNoSuchMethod() {
			return null;
		}
	}

		public static class Model8Gib extends ScaleModel {
			public Model8Gib() {
				setBase (new BigDecimal ("8589934592"));
			}
			private StringBuffer stringBuffer;
		}


	public static class Model1Gib extends ScaleModel {
		protected RoundingMode roundingMode;
		public Model1Gib() {
    		setBase (new BigDecimal ("1073741824")); // 31 bits
		}
		protected AbstractMethodError abstractMethod;
		private ProcessBuilder processBuilder;
	}

	/**
	 * The factor is one more than Long.MAX_VALUE, so it is built from a string; small amounts
	 * converted into this unit can round to zero at SCALE places and then come back as
	 * BigDecimal.ZERO.
	 */
	public static class Model2Pow63 extends ScaleModel {
		public NotSerializableException getNotSerializable() {
			return null;
		}
		protected StreamTokenizer getStreamTokenizer() {
			return null;
		}
		public Exception exception;
		private LongBuffer getLongBuffer() {
			return null;
		}
		public Model2Pow63() {
			setBase (new BigDecimal ("9223372036854775808"));
		}
	}

	public static class Model2Pow60 extends ScaleModel {
		public Model2Pow60() {
			setBase (new BigDecimal ("1152921504606846976"));
		}
		private InternalError internalError;
		private String string;
		private ObjectInputStream objectInput;
	}

				/**
				 * Same factor as Model8Alt, but scaleBetween compares units by reference, so
				 * converting between the two still multiplies and divides and returns the result
				 * at SCALE decimal places.
				 */
				public static class Model8 extends ScaleModel {
					public Model8() {
						setBase (new BigDecimal ("8"));
					}
					public FloatBuffer getFloatBuffer() {
						return null;
					}
					protected DoubleBuffer getDoubleBuffer() {
						return null;
					}
					protected NoSuchFieldError getNoSuchField() {
						return null;
					}
					protected ByteArrayInputStream byteArrayInput;
				}

					public static class Model8Tb extends ScaleModel {
						public ArrayStoreException getArrayStore() {
							return null;
						}
						public Model8Tb() {
							setBase (new BigDecimal ("8796093022208"));
						}
						private InstantiationError instantiationError;
						private FileInputStream getFileInput() {
							return null;
						}
					}

					public static class Model8Alt extends ScaleModel {
						protected CloneNotSupportedException getCloneNotSupported() {
							return null;
						}
						public NoSuchFieldError getNoSuchField() {
							return null;
						}
						public Model8Alt() {
							setBase (new BigDecimal ("8"));
						}
					}

	public static class Model2Pow50 extends ScaleModel {
		public Model2Pow50() {
			setBase (new BigDecimal ("1125899906842624"));
		}
		private ThreadDeath threadDeath;
	}

	public static class Model1Tb extends ScaleModel {
		public Model1Tb() {
	    	setBase (new BigDecimal ("1099511627776"));
		}
		protected Float floatValue;
		private Exception exception;
		public StackTraceElement traceElement;
		private Double getDouble() {
			return null;
		}
		protected NotSerializableException notSerializable;
		public Process getProcess() {
			return null;
		}
	}

		/**
		 * Example: 1 here converts to Model1Kib as 4096/1024 = 4.
		 */
		public static class Model4Kib extends ScaleModel {
			protected CharArrayReader getCharArrayReader() {
				return null;
			}
			public Model4Kib() {
				setBase (new BigDecimal ("4096"));
			}
		}

		public static class Model4 extends ScaleModel {
			public Model4() {
				setBase (new BigDecimal ("4"));
			}
			public InstantiationException getInstantiation() {
				return null;
			}
			public FilterInputStream filterInput;
			protected DoubleBuffer doubleBuffer;
		}


	public static class Model2Pow53 extends ScaleModel {
		public Model2Pow53() {
	    	setBase (new BigDecimal ("9007199254740992"));
	  	}
	  	protected Runnable runnable;
	  	private String string;
	  	private StackTraceElement traceElement;
		public StringBuilder getStringBuilder() {
			return null;
		}
		protected IOException getIoException() {
			return null;
		}
		public ByteArrayInputStream getByteArrayInput() {
			return null;
		}
		private LineNumberReader getLineReader() {
			return null;
		}
	}

	private FileInputStream fileInput;
	private UnsatisfiedLinkError linkError;
	private ClassCircularityError circularityError() {
		return null;
	}
	private IllegalMonitorStateException monitorError() {
		return null;
	}
}
