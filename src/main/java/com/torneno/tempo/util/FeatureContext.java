package com.torneno.tempo.util;

import com.torneno.common.monitoring.Stopwatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FeatureContext represents various branches of work (recorded just by method
 * call) that may be of interest in a log.<br/>
 * <br/>
 * Begin a context within your method of interest (or any other significant
 * nested method) to produce a nested hierarchy of results in the log. Each
 * context is tracked per thread; when it is ended, its duration is logged and
 * its parent becomes the current context again.<br/>
 * <br/>
 * Logging is done at info level on the "feature_context" logger; when that
 * level is disabled, a no-op context is returned.<br/>
 * <br/>
 * Usage of the code is simple: <br/>
 * <br/>
 * <code>
 * FeatureContext f1 = FeatureContext.beginMethod(SomeClass.class, "some method"); <br/>
 * try{ <br/>
 *  ... do some work...<br/>
 * 	f1.logMessage("Before command"); <br/>
 * 	 ... do something more ... <br/>
 *     f1.logMessage("after command");<br/>
 * } finally <br/>
 * { <br/>
 * FeatureContext.endMethod();<br/>
 * } <br/>
 * </code><br/>
 * In the log, we would detect entry and exit from the context and messages within this context. Please 
 * note the exceptions raised from within this context are NOT trapped by this mechanism.
 */
public class FeatureContext
{
	/** Note: by default, feature context logging piggybacks on info. */
	private final static Logger LOG = LoggerFactory.getLogger("feature_context");

	private final static String UNSPECIFIED_FEATURE_NAME = "Unspecified";

	private final static String UNSPECIFIED_FEATURE_ID = "";

	/**
	 * Returned whenever info logging is off. It is never made current on any thread.
	 */
	private final static FeatureContext NO_FEATURE_CONTEXT = new FeatureContextNoAction();

	/**
	 * compile time max indentation. above this point, depth really means nothing
	 * anyway.
	 */
	private final static int MAX_INDENT = 40;

	private final static int INDENT_SPACES = 2;

	private final static String INDENT[];

	/**
	 * Precomputes indent strings: INDENT[i] holds i * INDENT_SPACES spaces, e.g. INDENT[3] is 6
	 * spaces and INDENT[39] is 78.
	 */
	static
	{
		INDENT = new String[MAX_INDENT];

		for (int i = 0; i < MAX_INDENT; ++i)
		{
			{
				int length = i * INDENT_SPACES;

				final char str[] = new char[length];

				for (int j = 0; j < length; ++j)
					str[j] = ' ';

				INDENT[i] = new String(str);
			}
		}
	}

	private final static String SUBFEATURE_STRING = " -> ";

	private final static int SUBFEATURE_STRING_LENGTH = SUBFEATURE_STRING.length(); // just a constant.

	private final static int SPACE_LENGTH = 1;

	private final FeatureContext parent;

	private final CharSequence featureName;

	private final CharSequence featureId;

	private final int stringLength;

	private final Stopwatch stopwatch = new Stopwatch();

	private final int depth;

	private String string;

	/**
	 * Each thread gets its own pointer, so nesting on one thread never affects another. A thread's
	 * pointer is created on its first get(), after class initialisation, so ROOT is already set
	 * when the pointer constructor reads it.
	 */
	private static final ThreadLocal<FeatureContextPointer> features = new ThreadLocal<FeatureContextPointer>() {
		@Override
		protected FeatureContextPointer initialValue()
		{
			return new FeatureContextPointer();
		}
	};

	/**
	 * Shared bottom of every thread's chain. Its null parent is what stops endContext from going
	 * past it.
	 */
	private static final FeatureContext ROOT = new FeatureContext(null, UNSPECIFIED_FEATURE_NAME, UNSPECIFIED_FEATURE_ID);

	private static class FeatureContextPointer
	{
		private FeatureContext featureContext;

		/**
		 * always defaults to ROOT when created.
		 */
		public FeatureContextPointer()
		{
			featureContext = ROOT;
		}

		public void setFeatureContext(final FeatureContext featureContext)
		{
			// Making a context current is what logs its "begin" line. A null context is rejected
			// before anything changes.
			if(featureContext == null)
				throw new NullPointerException("Cannot set null feature context");
			this.featureContext = featureContext;
			featureContext.start();
		}

		public FeatureContext getFeatureContext()
		{
			return featureContext;
		}

		/**
		 * Ends the current context unless it is the root.
		 * 
		 * @return the context that is current after ending
		 */
		public FeatureContext endContext()
		{
			// Pops whatever context is current on this thread and logs its end. At ROOT nothing
			// happens, so extra end calls do no harm. A begin without an end leaves every later
			// context nested one level too deep.
			final FeatureContext parentContext = featureContext.parent;

			if(parentContext != null)
			{
				featureContext.finish();
				featureContext = parentContext;
				return featureContext;
			}

			return featureContext;
		}

		public FeatureContext beginContext(
			final CharSequence featureName, 
			final CharSequence featureId)
		{
			// Only builds a child of the current context. It becomes current only through
			// setFeatureContext.
			return new FeatureContext(featureContext, featureName, featureId);
		}

		@Override
		public String
		toString()
		{
			return featureContext.toString();
		}
	}

	protected FeatureContext(
		final FeatureContext parent,
		final CharSequence featureName, 
		final CharSequence featureId)
	{
		this.parent = parent;
		this.featureName = featureName;
		this.featureId = featureId;

		// ROOT gets an empty cached string and depth 0. Other contexts build their string lazily
		// in toString().
		if(parent == null)
		{
			stringLength = 0;
			string = "";
			depth = 0;
		} else
		{
			// stringLength is only a StringBuilder capacity hint. Example: below ROOT, name
			// "a.Foo" (5) and id "run" (3) give 0 + 4 + 5 + 1 + 3 = 13. The built string "a.Foo
			// run" has 9 characters, because the first level gets no " -> ".
			if(featureId != null)
				stringLength = 
					parent.stringLength + 
					SUBFEATURE_STRING_LENGTH + 
					featureName.length() + 
					SPACE_LENGTH + 
					featureId.length();
			else
				stringLength = parent.stringLength + SUBFEATURE_STRING_LENGTH + featureName.length();

			depth = parent.depth + 1;
		}
	}

	/**
	 * requires end context (recommend finally block)
	 * <br/>Good for small code blocks.
	 * 
	 * @param featureName
	 * @param featureId
	 * @return the new current context
	 */
	public static FeatureContext beginContext(
		final CharSequence featureName, 
		final CharSequence featureId)
	{
		// Begin and end each test the info level on their own. If the level changes between them,
		// a begun context may never be ended, or an end may pop its parent.
		if(! isLogEnabled())
			return NO_FEATURE_CONTEXT;

		final FeatureContextPointer featureContextPointer = getCurrentFeatureContextPointer();

		final FeatureContext featureContext = featureContextPointer.beginContext(featureName, featureId);

		featureContextPointer.setFeatureContext(featureContext);

		return featureContext;
	}
	
	public static FeatureContext beginContext
	(
		final CharSequence featureName,
		final CharSequence featureId,
		final Object detail
	)
	{
		if(! isLogEnabled())
			return NO_FEATURE_CONTEXT;

		// The detail is appended as "id (detail)". A null featureId becomes the text "null" in
		// this case.
		final CharSequence newFeatureId;
		
		// the detail is only included when debug logging is enabled
		if(detail != null && LOG.isDebugEnabled())
			newFeatureId = featureId + " (" + detail.toString() + ")";
		else
			newFeatureId = featureId;
			
		final FeatureContextPointer featureContextPointer = getCurrentFeatureContextPointer();

		final FeatureContext featureContext = featureContextPointer.beginContext(featureName, newFeatureId);

		featureContextPointer.setFeatureContext(featureContext);

		return featureContext;
	}

	/**
	 * begins a context named after the class and method; end it with endMethod().
	 * 
	 * @param clazz
	 * @param methodName
	 * @return the new current context
	 */
	public static FeatureContext beginMethod(
		final Class clazz, 
		final CharSequence methodName)
	{
		if(! isLogEnabled())
			return NO_FEATURE_CONTEXT;
		
		// The class name becomes the feature name and the method name becomes the feature id.
		return beginContext(clazz.getName(), methodName);
	}

	/**
	 * begins a context named after the class and method; end it with endMethod().
	 * 
	 * @param clazz
	 * @param methodName
	 * @param detail
	 * @return the new current context
	 */
	public static FeatureContext beginMethod(
		final Class clazz, 
		final CharSequence methodName, 
		final Object detail)
	{
		if(! isLogEnabled())
			return NO_FEATURE_CONTEXT;
		
		return beginContext(clazz.getName(), methodName, detail);
	}
	
	public static void endContext()
	{
		if(! isLogEnabled())
			return;
		
		getCurrentFeatureContextPointer().endContext();
	}

	public static void endMethod()
	{
		endContext();
	}

	public static FeatureContextPointer getCurrentFeatureContextPointer()
	{
		return features.get();
	}

	public static FeatureContext getCurrentFeatureContext()
	{
		return getCurrentFeatureContextPointer().getFeatureContext();
	}

	/**
	 * Builds the full path of nested features once and caches it.
	 */
	@Override
	public String
	toString()
	{
		// The result is cached only on success. After an exception the next call tries again.
		if(string != null)
			return string;

		try
		{
			final StringBuilder sb = new StringBuilder(stringLength);

			appendString(sb);

			final String stringToReturn = sb.toString();

			string = stringToReturn;

			return stringToReturn;
		} 
		
		// prefer not to process any errors resulting from feature context logging.
		catch(final Exception e){
			return "";
		}
	}

	/*
	 * @return true if a subfeature string was appended onto sb.
	 */
	private final boolean appendString(final StringBuilder sb)
	{
		if(parent == null)
			return false;

		// ROOT appends nothing and returns false, so the separator appears only between real
		// levels, e.g. "A m -> B n".
		if(parent.appendString(sb))
			sb.append(SUBFEATURE_STRING);

		sb.append(featureName);

		if(featureId != null)
		{
			sb.append(' ');
			sb.append(featureId);
		}

		return true;
	}

	public int getDepth()
	{
		return depth;
	}

	private String indent(final int i)
	{
		if(i < 0)
			return "";

		// Depths of MAX_INDENT and deeper all share the deepest indent.
		if(i < MAX_INDENT)
			return INDENT[i];

		// deeper levels use the largest indent
		return INDENT[MAX_INDENT - 1];
	}

	private String endOfLog()
	{
		return " [Thread " + Thread.currentThread().getId() + "]";
	}

	private void start()
	{
		try
		{
			if(isLogEnabled())
				log(indent(depth) + "begin " + toString() + endOfLog());
		} 
		
		// errors from logging are ignored.
		catch(final Exception e){}
	}

	private void finish()
	{
		try{
			if(isLogEnabled()){
				final long duration = stopwatch.measureMillis();
				
				log(indent(depth) + "end " + toString() + ":" + duration + "ms" + endOfLog());
			}
		}
		catch(final Exception e){}
	}

	public void logMessage(final String msg)
	{
		try
		{
			if(isLogEnabled())
			{
				// Reads this context's own stopwatch, even while a nested context is open. The
				// indent uses this context's depth.
				final long duration = stopwatch.measureMillis();
				log(indent(depth) + "| " + msg + ":cumulative " + duration + "ms" + endOfLog());
			}
		}
		catch(final Exception e){}
	}
	
	public void logMethod
	(
		final String klass,
		final String method,
		final String msg
	)
	{
		try{
			if(isLogEnabled())
				log(indent(depth) + "|+" + klass + "." + method + ":" + msg + endOfLog());
		} catch(final Exception e){}
	}
	
	public final static boolean isLogEnabled(){
		return LOG.isInfoEnabled();
	}

	protected void log(final String msg)
	{
		LOG.info(msg);
	}

	/**
	 * Returned while logging is off. Its log() does nothing and its string is fixed, so calls on
	 * it never reach the logger.
	 */
	private static class FeatureContextNoAction extends FeatureContext
	{
		protected FeatureContextNoAction()
		{
			super(null, "NONE", "NONE");
		}

		@Override
		public String
		toString()
		{
			return "(FeatureContext Logging Not Enabled)";
		}

		@Override
		public int
		getDepth()
		{
			return 0;
		}

		@Override
		public void
		logMessage(final String msg)
		{
		}
		
		@Override
		public void logMethod(
			final String klass, 
			final String method, 
			final String msg)
		{
		}

		@Override
		protected void
		log(final String msg)
		{
		}
	}
}
