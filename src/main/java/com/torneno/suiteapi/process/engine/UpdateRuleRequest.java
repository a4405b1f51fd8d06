/*
 * Sends a rule to a transient topic so other caches can pick up the update. When a rule has been
 * set, execute() wraps it in a one-entry map and publishes it under the "cache/update/rule" key.
 * It then returns an UpdateRuleResponse in every case. With a null rule, nothing is published.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.core.expr.rule.Rule;
import com.torneno.core.persist.TransientTopic;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.messaging.InvalidJMSDestinationException;
import com.torneno.suiteapi.messaging.JmsConfiguration;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.jms.JMSException;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class UpdateRuleRequest extends ContinuationRequest implements
        UnattendedRequest {
    private static final Logger LOG = Logger.getLogger(UpdateRuleRequest.class);
    private Rule rule;
    private final JmsConfiguration config;
    private static final String CACHE_UPDATE_RULE = "cache/update/rule";

    public UpdateRuleRequest() {
      // Loads the JMS configuration from ConfigurationFactory when none is supplied.
      this(ConfigurationFactory.getConfiguration(JmsConfiguration.class));
    }

    public UpdateRuleRequest(JmsConfiguration config) {
      this.config = config;
    }

    /**
     * @return the rule
     */
    public Rule getRule() {
      return rule;
    }

    /**
     * @param rule rule to set
     */
    public void setRule(Rule rule) {
      this.rule = rule;
    }

    @Override
    public int getType() {
      return RequestResponseTypeIds.UPDATE_RULE_REQUEST;
    }

    @Override
    public ContinuationResponse execute() {
      if (rule != null) {
        updateCache(rule);
      }
      return new UpdateRuleResponse(this);
    }

    private static void updateCache(Rule rule) {
      // The map's single entry uses the same key as the topic name.
      Map map = new HashMap();
      map.put(CACHE_UPDATE_RULE, rule);

      // Publishing failures are only logged, so execute() still returns a normal response and the
      // caller cannot tell that the rule was not propagated.
      try {
        TransientTopic.put(CACHE_UPDATE_RULE, map, true);
      }
      catch (InvalidJMSDestinationException e) {
        LOG.error("Could not propagate rule", e);
      }
      catch (NamingException e) {
        LOG.error("Could not propagate rule", e);
      }
      catch (JMSException e) {
        LOG.error("Could not propagate rule", e);
      }
      catch (IOException e) {
        LOG.error("Could not propagate rule", e);
      }
    }

    @Override
    public ProcessContinuationResponse process() {
      // The cast needs UpdateRuleResponse to be a ProcessContinuationResponse.
      return (ProcessContinuationResponse) execute();
    }
}
