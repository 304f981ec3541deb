package Bean;

public class CL_BeanParameter
{
	private String m_strName  = null;
	private String m_strValue = null;

	public CL_BeanParameter()
	{
		super();
	}

	public String getName()
	{
		return m_strName; 
	}

	public String getValue()
	{
		return m_strValue; 
	}

	public void setName(String _value)
	{
		m_strName = _value;
	}

	public void setValue(String _value)
	{
		m_strValue = _value;
	}
}
