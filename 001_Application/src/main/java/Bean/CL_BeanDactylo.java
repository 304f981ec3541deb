/*
 * Holds a name and a value as two mutable strings; both stay null unless set through the
 * two-argument constructor or the setters.
 */
package Bean;

public class CL_BeanDactylo
{
	private String m_strName  = null;
	private String m_strValue = null;

	public CL_BeanDactylo()
	{
		super();
	}

	public CL_BeanDactylo(String _name,
						  String _value)
	{
		super();
		m_strName  = _name;
		m_strValue = _value;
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
