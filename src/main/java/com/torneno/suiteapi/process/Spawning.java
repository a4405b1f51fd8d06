/*
 * Describes how a flow is spawned: its instances, whether they run in parallel, how parallel
 * tokens merge, and an optional complex-node merge expression. The two toXML methods build a
 * <spawning> element, and the String form fills a fresh buffer through the buffer form.
 */
package com.torneno.suiteapi.process;

import com.torneno.suiteapi.common.XMLable;

import java.io.Serializable;

public class Spawning implements XMLable, Serializable {

    //Execution type enumeration
    public static final int EXEC_TYPE_SEQUENTIAL = 0;
    public static final int EXEC_TYPE_PARALLEL = 1;

    //Parallel merge type enumeration
    public static final int PARALL_FLOW_RUN_ALL = 0;
    public static final int PARALL_FLOW_RUN_ONCE= 1;
    public static final int PARALL_FLOW_WAIT_FOR_ALL= 2;
    public static final int PARALL_FLOW_COMPLEX_NODE= 3;

    //Instances of this spawning
    private Instances _instances;
    //Whether the flows are executed in parallel
	private boolean _parallelExecution;

    /**
     * The merge methodology for the parallel tokens of the flow.
     */
    private Integer _parallelMergeType;

    private String _complexNodeMergeExpression;

    public Spawning() {
    }

	@Override
	public String toXML() {
		StringBuffer buffer = new StringBuffer();
    	this.toXML(buffer);
		return buffer.toString();
	} 

	@Override
	public void toXML(StringBuffer buffer_) {
		// _instances must be set before serializing, because its fragment is written first with no
		// null check. execute-in-parallel is always written as true or false, while the merge type
		// and expression elements appear only when non-null. With parallel execution, merge type 2
		// and no expression, the output is <spawning>, the instances fragment,
		// <execute-in-parallel>true</execute-in-parallel><parallel-merge-type>2</parallel-merge-type></spawning>.
		buffer_.append("<spawning>");

        //instances
        _instances.toXML(buffer_);

        //parallel
		buffer_.append("<execute-in-parallel>");
        buffer_.append(_parallelExecution);
        buffer_.append("</execute-in-parallel>");

        if (_parallelMergeType!=null) {
            buffer_.append("<parallel-merge-type>");
            buffer_.append(_parallelMergeType.intValue());
            buffer_.append("</parallel-merge-type>");
        }

        if (_complexNodeMergeExpression!=null) {
			buffer_.append("<complexnode-merge-expression>");
			XMLBuilderUtils.addCData(buffer_, _complexNodeMergeExpression);
			buffer_.append("</complexnode-merge-expression>");
        }

		buffer_.append("</spawning>");

	}

	public boolean isParallelExecution() {
		return _parallelExecution;
	}

	public void setParallelExecution(boolean parallelExecution_) {
		this._parallelExecution=parallelExecution_;
	}

    public Instances getInstances() {
        return _instances;
    }

    public void setInstances(Instances instances_) {
        this._instances = instances_;
    }

	public String getComplexNodeMergeExpression() {
		return _complexNodeMergeExpression;
	}

	public void setComplexNodeMergeExpression(String nmMergeExpression_) {
		this._complexNodeMergeExpression = nmMergeExpression_;
	}

    public Integer getParallelMergeType() {
        return _parallelMergeType;
    }

    /**
     * Accepts any Integer, and null drops the element from the XML. The PARALL_FLOW_* values 0 to
     * 3 are not enforced here.
     */
    public void setParallelMergeType(Integer parallelMergeType_) {
        this._parallelMergeType = parallelMergeType_;
    }

}
