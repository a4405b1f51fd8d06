/*
 * Checks that FeatureContext keeps a separate stack of nested contexts for each thread. Each begin
 * and end writes an indented line with elapsed times to the log4j logger "feature_context". Ending
 * at the root changes nothing. The appender records each rendered message in `lines`; it is
 * attached before each test and removed after, so tests share no output.
 */
package com.torneno.tempo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FeatureContextTest {

  private final List<String> lines = new ArrayList<String>();

  private final AppenderSkeleton appender = new AppenderSkeleton() {
    @Override
    protected void append(LoggingEvent event) {
      lines.add(event.getRenderedMessage());
    }

    @Override
    public void close() {
    }

    @Override
    public boolean requiresLayout() {
      return false;
    }
  };

  @Before
  public void attach() {
    // The messages must pass the logger's level for the appender to see them; no level is set
    // here.
    Logger.getLogger("feature_context").addAppender(appender);
  }

  @After
  public void detach() {
    Logger.getLogger("feature_context").removeAppender(appender);
  }

  @Test
  public void nestedContextsAreLoggedWithTheirTimes() {
    // The context the thread starts with; outer and inner nest below it.
    FeatureContext root = FeatureContext.getCurrentFeatureContext();
    FeatureContext outer = FeatureContext.beginMethod(FeatureContextTest.class, "outer");
    try {
      FeatureContext inner = FeatureContext.beginContext("load", "item 7");
      inner.logMessage("read");
      // Depth counts from the root at 0, so outer is 1 and inner is 2.
      assertEquals(2, inner.getDepth());
      FeatureContext.endContext();
      assertSame(outer, FeatureContext.getCurrentFeatureContext());
    } finally {
      // In finally so that a failing assertion still pops outer and leaves this thread at its root
      // for later tests.
      FeatureContext.endMethod();
    }
    assertSame(root, FeatureContext.getCurrentFeatureContext());
    // Ending at the root changes nothing.
    FeatureContext.endMethod();
    assertSame(root, FeatureContext.getCurrentFeatureContext());

    String name = FeatureContextTest.class.getName() + " outer";
    String thread = " [Thread " + Thread.currentThread().getId() + "]";
    // The five lines are: begin outer, begin inner, the read message, end inner and end outer. The
    // extra endMethod at the root logs nothing.
    assertEquals(5, lines.size());
    // Indentation is two spaces per depth level. A nested context's name follows its parent's
    // after " -> ".
    assertEquals("  begin " + name + thread, lines.get(0));
    assertEquals("    begin " + name + " -> load item 7" + thread, lines.get(1));
    // A message inside a context carries a cumulative millisecond count, and an end line carries
    // its elapsed time after a colon.
    assertTrue(lines.get(2), lines.get(2).matches("    \\| read:cumulative \\d+ms \\[Thread \\d+\\]"));
    assertTrue(lines.get(3), lines.get(3).matches("    end .* -> load item 7:\\d+ms \\[Thread \\d+\\]"));
    assertTrue(lines.get(4), lines.get(4).startsWith("  end " + name + ":"));
  }

  @Test
  public void threadsKeepTheirOwnContexts() throws InterruptedException {
    // Pushes "main" on this thread only.
    FeatureContext.beginContext("main", null);
    try {
      final FeatureContext[] other = new FeatureContext[1];
      Thread t = new Thread() {
        @Override
        public void run() {
          other[0] = FeatureContext.getCurrentFeatureContext();
        }
      };
      t.start();
      t.join();
      // The new thread sees only its own root at depth 0, not "main".
      assertEquals(0, other[0].getDepth());
      assertEquals("main", FeatureContext.getCurrentFeatureContext().toString());
    } finally {
      FeatureContext.endContext();
    }
  }
}
