/*
 * Holds the ID, encoding, code and country of one language, set one by one through setters; the
 * encoding can be set but has no getter.
 */
package Bean;

public class CL_BeanLanguage
{
	private int    m_iID          = 0;
	private String m_strEncoding  = null;
	private String m_strCode      = null;
	private String m_strCountry   = null;

	public CL_BeanLanguage()
	{
		super();
	}

	public int getID()
	{
		return m_iID; 
	}

	public String getCode()
	{
		return m_strCode; 
	}

	public String getCountry()
	{
		return m_strCountry; 
	}

	public void setID(int _value)
	{
		m_iID = _value;
	}

	public void setEncoding(String _value)
	{
		m_strEncoding = _value;
	}

	public void setCode(String _value)
	{
		m_strCode = _value;
	}

	public void setCountry(String _value)
	{
		m_strCountry = _value;
	}
}
